/*
 * Carries two long ids, one selected TipoMascaraTO and two TipoMascaraTO lists, which the existing
 * comments split into active and inactive. Everything sits in a mutable object with plain
 * accessors that neither copy nor validate.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.modulo.dashboard.api.tipomascara.to.TipoMascaraTO;

import java.util.List;

public class DadosIniciaisMascaraTO {

	/**
	 * Primitive long, so an unset id reads as 0 rather than null, and callers cannot tell unset
	 * from an explicit 0; idUnidadeMedida behaves the same way.
	 */
	private long idMascara;
	
	private long idUnidadeMedida;
	
	/**
	 * Held apart from both lists; nothing here requires it to be one of their entries.
	 */
	private TipoMascaraTO tipoMascaraTO;

	//lista de máscaras ativas
	private List<TipoMascaraTO> tipoMascaraTOList;

	//lista de máscaras inativas
	private List<TipoMascaraTO> tipoMascaraInativoTOList;
	
	public long getIdMascara() {
		return idMascara;
	}

	public void setIdMascara(long idMascara) {
		this.idMascara = idMascara;
	}

	public long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public TipoMascaraTO getTipoMascaraTO() {
		return tipoMascaraTO;
	}

	public void setTipoMascaraTO(TipoMascaraTO tipoMascaraTO) {
		this.tipoMascaraTO = tipoMascaraTO;
	}

	public List<TipoMascaraTO> getTipoMascaraTOList() {
		return tipoMascaraTOList;
	}

	public void setTipoMascaraTOList(List<TipoMascaraTO> tipoMascaraTOList) {
		this.tipoMascaraTOList = tipoMascaraTOList;
	}

	public List<TipoMascaraTO> getTipoMascaraInativoTOList() {
		return tipoMascaraInativoTOList;
	}

	public void setTipoMascaraInativoTOList(List<TipoMascaraTO> tipoMascaraInativoTOList) {
		this.tipoMascaraInativoTOList = tipoMascaraInativoTOList;
	}
}
