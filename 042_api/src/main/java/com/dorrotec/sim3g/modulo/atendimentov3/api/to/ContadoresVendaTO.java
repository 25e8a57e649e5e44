/*
 * Holds an int order count and three BigDecimal sales figures. Everything is stored as given, and
 * vlrMedioVendido is never derived here from vlrTotalVendido and qtdPedidos.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;

public class ContadoresVendaTO {

	private int qtdPedidos;
	private BigDecimal qtdTotalProdutosVendidos;
	private BigDecimal vlrTotalVendido;
	private BigDecimal vlrMedioVendido;
	
	public ContadoresVendaTO(){}
	
	/**
	 * The parameter order differs from the field order: qtdTotalProdutosVendidos comes last here
	 * but is declared second. Since the last three are all BigDecimal, a misordered call still
	 * compiles.
	 */
	public ContadoresVendaTO(int qtdPedidos, BigDecimal vlrTotalVendido, BigDecimal vlrMedioVendido, BigDecimal qtdTotalProdutosVendidos){
		this.qtdPedidos = qtdPedidos;
		this.qtdTotalProdutosVendidos = qtdTotalProdutosVendidos;
		this.vlrTotalVendido = vlrTotalVendido;
		this.vlrMedioVendido = vlrMedioVendido;
	}
	
	public int getQtdPedidos() {
		return qtdPedidos;
	}
	
	public void setQtdPedidos(int qtdPedidos) {
		this.qtdPedidos = qtdPedidos;
	}
	
	public BigDecimal getVlrTotalVendido() {
		return vlrTotalVendido;
	}
	
	public void setVlrTotalVendido(BigDecimal vlrTotalVendido) {
		this.vlrTotalVendido = vlrTotalVendido;
	}
	
	public BigDecimal getVlrMedioVendido() {
		return vlrMedioVendido;
	}
	
	public void setVlrMedioVendido(BigDecimal vlrMedioVendido) {
		this.vlrMedioVendido = vlrMedioVendido;
	}

	public BigDecimal getQtdTotalProdutosVendidos() {
		return qtdTotalProdutosVendidos;
	}

	public void setQtdTotalProdutosVendidos(BigDecimal qtdTotalProdutosVendidos) {
		this.qtdTotalProdutosVendidos = qtdTotalProdutosVendidos;
	}
}
