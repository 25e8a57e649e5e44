/*
 * Mutable holder for one screen action: a field name, a label, and a checked flag.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public class AcoesTelaTO {
	private String nameCampo;
	/**
	 * Stored as a byte rather than a boolean, so callers pass numeric flag values; the default is
	 * 0 until a setter runs.
	 */
	private byte checked;
	private String labelAcao;
	
	public String getNameCampo() {
		return nameCampo;
	}
	public void setNameCampo(String nameCampo) {
		this.nameCampo = nameCampo;
	}
	public byte getChecked() {
		return checked;
	}
	public void setChecked(byte checked) {
		this.checked = checked;
	}

	public String getLabelAcao() {
		return labelAcao;
	}
	public void setLabelAcao(String labelAcao) {
		this.labelAcao = labelAcao;
	}
	
	
}
