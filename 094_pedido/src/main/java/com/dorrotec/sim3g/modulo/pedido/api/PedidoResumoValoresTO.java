/*
 * Carries the totals of an order: product count, item quantity and total value, plus a two-decimal
 * form of the value for display.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PedidoResumoValoresTO {

	private int quantidadeProdutos;
	
	private BigDecimal quantidadeItens;

	private BigDecimal valorTotalPedido;
	
	public PedidoResumoValoresTO(int quantidadeProdutos, BigDecimal quantidadeItens, BigDecimal valorTotalPedido) {
		super();
		this.quantidadeProdutos = quantidadeProdutos;
		this.quantidadeItens = quantidadeItens;
		this.valorTotalPedido = valorTotalPedido;
	}

	public BigDecimal getValorTotalPedido() {
		return valorTotalPedido;
	}
	
	public BigDecimal getValorTotalPedidoExibicao() {
		// setScale returns a new BigDecimal and leaves the stored value unchanged; HALF_DOWN
		// rounds a tie down, so 10.125 becomes 10.12 while 10.126 becomes 10.13. A null total
		// throws NullPointerException.
		return valorTotalPedido.setScale(2, RoundingMode.HALF_DOWN);
	}

	public void setValorTotalPedido(BigDecimal valorTotalPedido) {
		this.valorTotalPedido = valorTotalPedido;
	}
	
	public int getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(int quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}
	
	

}
