/*
 * A mutable bean holding the count and the summed value of titles in four categories (overdue, not
 * yet due, paid, credit), plus the position date and time. It has no logic and does no arithmetic;
 * its totals are filled in by the caller.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import java.math.BigDecimal;

/**
 * Representação do total de titulos por categoria
 */
public class TotaisTitulosTO {
	
	/**
	 * The counts are primitive longs, so a count that was never set reads as 0, not null.
	 */
	private long qtdTotalVencido;
	private long qtdTotalAVencer;
	private long qtdTotalPago;
	private long qtdTotalCredito;
	
	/**
	 * The value totals are BigDecimal objects and stay null until set, unlike the counts beside
	 * them. A reader that sums or formats them must handle null.
	 */
	private BigDecimal valorTotalVencido;
	private BigDecimal valorTotalAVencer;
	private BigDecimal valorTotalPago;
	private BigDecimal valorTotalCredito;
	
	/**
	 * The position date and time are held as ready-made strings, so no parsing or formatting
	 * happens in this class.
	 */
	private String dataPosicao;
	private String horaPosicao;
	
	public TotaisTitulosTO(){
		
	}
	
	public long getQtdTotalVencido() {
		return qtdTotalVencido;
	}
	public void setQtdTotalVencido(long qtdTotalVencido) {
		this.qtdTotalVencido = qtdTotalVencido;
	}
	public long getQtdTotalAVencer() {
		return qtdTotalAVencer;
	}
	public void setQtdTotalAVencer(long qtdTotalAVencer) {
		this.qtdTotalAVencer = qtdTotalAVencer;
	}
	public long getQtdTotalPago() {
		return qtdTotalPago;
	}
	public void setQtdTotalPago(long qtdTotalPago) {
		this.qtdTotalPago = qtdTotalPago;
	}
	public long getQtdTotalCredito() {
		return qtdTotalCredito;
	}
	public void setQtdTotalCredito(long qtdTotalCredito) {
		this.qtdTotalCredito = qtdTotalCredito;
	}
	public BigDecimal getValorTotalVencido() {
		return valorTotalVencido;
	}
	public void setValorTotalVencido(BigDecimal valorTotalVencido) {
		this.valorTotalVencido = valorTotalVencido;
	}
	public BigDecimal getValorTotalAVencer() {
		return valorTotalAVencer;
	}
	public void setValorTotalAVencer(BigDecimal valorTotalAVencer) {
		this.valorTotalAVencer = valorTotalAVencer;
	}
	public BigDecimal getValorTotalPago() {
		return valorTotalPago;
	}
	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}
	public BigDecimal getValorTotalCredito() {
		return valorTotalCredito;
	}
	public void setValorTotalCredito(BigDecimal valorTotalCredito) {
		this.valorTotalCredito = valorTotalCredito;
	}

	public String getDataPosicao() {
		return dataPosicao;
	}

	public void setDataPosicao(String dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	public String getHoraPosicao() {
		return horaPosicao;
	}

	public void setHoraPosicao(String horaPosicao) {
		this.horaPosicao = horaPosicao;
	}

}
