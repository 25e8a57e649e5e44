/*
 * Holds four totals for an order listing, product quantity, item quantity, order value and order
 * count, all as BigDecimal, set by the constructor and changeable through setters.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.math.BigDecimal;

public class PedidoListagemResumoValoresTO {
	
	private BigDecimal quantidadeProdutos;
	private BigDecimal quantidadeItens;
	private BigDecimal valorTotalPedido;
	private BigDecimal quantidadePedidos;
	
	
	/**
	 * Four parameters of the same type, so swapped arguments still compile; the order is products,
	 * items, total value, number of orders. References are stored as given, null included.
	 */
	public PedidoListagemResumoValoresTO(BigDecimal quantidadeProdutos, BigDecimal quantidadeItens, BigDecimal valorTotalPedido, BigDecimal quantidadePedidos) {
		super();
		this.quantidadeProdutos = quantidadeProdutos;
		this.quantidadeItens = quantidadeItens;
		this.valorTotalPedido = valorTotalPedido;
		this.quantidadePedidos = quantidadePedidos;
	}
	
	public BigDecimal getQuantidadeProdutos() {
		return quantidadeProdutos;
	}
	
	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}
	
	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}
	
	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}
	
	public BigDecimal getValorTotalPedido() {
		return valorTotalPedido;
	}
	
	public void setValorTotalPedido(BigDecimal valorTotalPedido) {
		this.valorTotalPedido = valorTotalPedido;
	}
	
	public BigDecimal getQuantidadePedidos() {
		return quantidadePedidos;
	}
	
	public void setQuantidadePedidos(BigDecimal quantidadePedidos) {
		this.quantidadePedidos = quantidadePedidos;
	}

}
