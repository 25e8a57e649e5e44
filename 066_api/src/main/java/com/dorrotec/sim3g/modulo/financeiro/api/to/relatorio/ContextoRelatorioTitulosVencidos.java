/*
 * Holds the filters and options for the title report: a date range, ids for a professional, client
 * and location, the professional's name, four flags matching the four title categories, and
 * switches for grouping by client and for hierarchy. It is a mutable bean with no logic, and
 * ClienteTitulosFinanceirosReportTO.create takes it as a parameter.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio;

import java.util.Date;

public class ContextoRelatorioTitulosVencidos {
	
	/**
	 * The dates are not checked here: either may be null, and nothing makes dataInicio come before
	 * dataFim.
	 */
	private Date dataInicio;
	private Date dataFim;
	
	/**
	 * The ids are primitive longs, so one that was never set reads as 0, and a caller cannot tell
	 * an unset id from an id of 0.
	 */
	private long profissional;
	private long cliente;
	
	/**
	 * Each category flag starts as false, so a category is only on after its setter is called with
	 * true.
	 */
	private boolean titulosVencidos;
	private boolean titulosVencer;
	private boolean titulosPagos;
	private boolean titulosCredito;
	
	private boolean agrupadoPorCliente;
	
	/**
	 * Two independent hierarchy switches, both false by default. Nothing here ties one to the
	 * other, so either can be on alone.
	 */
	private boolean consideraHierarquia;
	private boolean consideraClientesHierarquia;
	
	/**
	 * The name is kept as free text beside the numeric profissional id, and the two are not
	 * checked against each other.
	 */
	private String profisisonalNome;
	private long local;
	
	
	
	

	public Date getDataInicio() {
		return dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public long getProfissional() {
		return profissional;
	}
	public long getCliente() {
		return cliente;
	}
	public boolean isTitulosVencidos() {
		return titulosVencidos;
	}
	public boolean isTitulosVencer() {
		return titulosVencer;
	}
	public boolean isTitulosPagos() {
		return titulosPagos;
	}
	public boolean isTitulosCredito() {
		return titulosCredito;
	}
	public boolean isAgrupadoPorCliente() {
		return agrupadoPorCliente;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
	public void setProfissional(long profissional) {
		this.profissional = profissional;
	}
	public void setCliente(long cliente) {
		this.cliente = cliente;
	}
	public void setTitulosVencidos(boolean titulosVencidos) {
		this.titulosVencidos = titulosVencidos;
	}
	public void setTitulosVencer(boolean titulosVencer) {
		this.titulosVencer = titulosVencer;
	}
	public void setTitulosPagos(boolean titulosPagos) {
		this.titulosPagos = titulosPagos;
	}
	public void setTitulosCredito(boolean titulosCredito) {
		this.titulosCredito = titulosCredito;
	}
	public void setAgrupadoPorCliente(boolean agrupadoPorCliente) {
		this.agrupadoPorCliente = agrupadoPorCliente;
	}
	public boolean isConsideraHierarquia() {
		return consideraHierarquia;
	}
	public void setConsideraHierarquia(boolean consideraHierarquia) {
		this.consideraHierarquia = consideraHierarquia;
	}
	public boolean isConsideraClientesHierarquia() {
		return consideraClientesHierarquia;
	}
	public void setConsideraClientesHierarquia(boolean consideraClientesHierarquia) {
		this.consideraClientesHierarquia = consideraClientesHierarquia;
	}
	public String getProfisisonalNome() {
		return profisisonalNome;
	}
	public void setProfisisonalNome(String profisisonalNome) {
		this.profisisonalNome = profisisonalNome;
	}
	public long getLocal() {
		return local;
	}
	public void setLocal(long local) {
		this.local = local;
	}
	
	

}
