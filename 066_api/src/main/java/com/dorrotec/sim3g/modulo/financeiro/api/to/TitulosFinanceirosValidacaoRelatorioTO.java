/*
 * Holds the input for a report request: a key and a required start and end date, which the
 * validation library checks through the @NotNull marks.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.validation.api.annotation.NotNull;

import java.util.Date;

public class TitulosFinanceirosValidacaoRelatorioTO {
	
	private long pk;
	
	@NotNull
	private Date dataInicio;
	@NotNull
	private Date dataFim;
	
	public long getPk() {
		return pk;
	}
	public Date getDataInicio() {
		return dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public void setPk(long pk) {
		this.pk = pk;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

}
