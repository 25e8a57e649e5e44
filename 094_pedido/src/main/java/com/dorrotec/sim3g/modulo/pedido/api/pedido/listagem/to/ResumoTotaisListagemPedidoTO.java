/*
 * Carries four counts for an order listing: an overall total and totals for approved, rejected and
 * pending orders. The fields are primitive longs, so each count reads zero until its setter is
 * called.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to;

public class ResumoTotaisListagemPedidoTO {

	/**
	 * Nothing here keeps totalGeral equal to the sum of the other three; whoever fills the object
	 * decides that.
	 */
	private long totalGeral;
	private long totalAprovado;
	private long totalReprovado;
	private long totalPendente;
	
	public long getTotalGeral() {
		return totalGeral;
	}
	public void setTotalGeral(long totalGeral) {
		this.totalGeral = totalGeral;
	}
	public long getTotalAprovado() {
		return totalAprovado;
	}
	public void setTotalAprovado(long totalAprovado) {
		this.totalAprovado = totalAprovado;
	}
	public long getTotalReprovado() {
		return totalReprovado;
	}
	public void setTotalReprovado(long totalReprovado) {
		this.totalReprovado = totalReprovado;
	}
	public long getTotalPendente() {
		return totalPendente;
	}
	public void setTotalPendente(long totalPendente) {
		this.totalPendente = totalPendente;
	}
	
}
