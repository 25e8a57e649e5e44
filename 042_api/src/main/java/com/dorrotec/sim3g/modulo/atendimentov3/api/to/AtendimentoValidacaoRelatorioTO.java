/*
 * Serializable request holding a date range, dataInicio to dataFim, and an idprofessional string,
 * each set and read through accessors.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.io.Serializable;
import java.util.Date;

public class AtendimentoValidacaoRelatorioTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Date is mutable and is stored by reference, so changing the caller's Date changes this value
	 * too.
	 */
	private Date dataInicio;
	private Date dataFim;
	private String idprofessional;

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getIdprofessional() {
		return idprofessional;
	}

	public void setIdprofessional(String idprofessional) {
		this.idprofessional = idprofessional;
	}

}
