/*
 * Holds six summary counters: priority actions, competitor actions, stock-outs, product validity,
 * order suggestions and surveys. Each counter starts at zero and changes only through its setter.
 * No totals or checks are computed here.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

public class PromotorResumoIndicadoresTO {
	
	/**
	 * The explicit zero matches the default for long, so a counter that is never set reads as 0.
	 */
	long prioridadeAcao = 0;
	long acaoConcorrencia = 0;
	long ruptura = 0;
	long validadeProduto = 0;
	long sugestaoPedidos = 0;
	long pesquisas = 0;
	
	public long getPrioridadeAcao() {
		return prioridadeAcao;
	}
	
	public void setPrioridadeAcao(long prioridadeAcao) {
		this.prioridadeAcao = prioridadeAcao;
	}
	
	public long getAcaoConcorrencia() {
		return acaoConcorrencia;
	}
	
	public void setAcaoConcorrencia(long acaoConcorrencia) {
		this.acaoConcorrencia = acaoConcorrencia;
	}
	
	public long getRuptura() {
		return ruptura;
	}
	
	public void setRuptura(long ruptura) {
		this.ruptura = ruptura;
	}
	
	public long getValidadeProduto() {
		return validadeProduto;
	}
	
	public void setValidadeProduto(long validadeProduto) {
		this.validadeProduto = validadeProduto;
	}
	
	public long getSugestaoPedidos() {
		return sugestaoPedidos;
	}
	
	public void setSugestaoPedidos(long sugestaoPedidos) {
		this.sugestaoPedidos = sugestaoPedidos;
	}
	
	public long getPesquisas() {
		return pesquisas;
	}
	
	public void setPesquisas(long pesquisas) {
		this.pesquisas = pesquisas;
	}
	
}
