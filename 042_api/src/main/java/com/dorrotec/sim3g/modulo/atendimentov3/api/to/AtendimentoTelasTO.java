/*
 * Describes one screen with a byte display flag, an id, a label and its list of AcoesTelaTO. The
 * no-arg constructor leaves every field at null or 0 until the setters run.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.util.List;

public class AtendimentoTelasTO {
	
	/**
	 * Only a byte is stored; this class does not interpret its value.
	 */
	private byte exibeTela;
	
	private String idTela;
	
	private String labelTela;
	
	private List<AcoesTelaTO> acoesTela;
	
	public AtendimentoTelasTO(){}

	public byte getExibeTela() {
		return exibeTela;
	}

	public void setExibeTela(byte exibeTela) {
		this.exibeTela = exibeTela;
	}

	public String getIdTela() {
		return idTela;
	}

	public void setIdTela(String idTela) {
		this.idTela = idTela;
	}

	public String getLabelTela() {
		return labelTela;
	}

	public void setLabelTela(String labelTela) {
		this.labelTela = labelTela;
	}

	public List<AcoesTelaTO> getAcoesTela() {
		return acoesTela;
	}

	public void setAcoesTela(List<AcoesTelaTO> acoesTela) {
		this.acoesTela = acoesTela;
	}


}
