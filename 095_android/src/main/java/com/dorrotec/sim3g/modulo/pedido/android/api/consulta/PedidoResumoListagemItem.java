/*
 * Holds one row of an order listing: a PedidoResumoListagemTO plus a tipo that marks the row as a
 * client header, a local header or an order. The three constructors fill in more fields in turn:
 * the type and TO only, then the order count, then the total value. The nota list adapter also
 * tests its rows' tipo against the constants here.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;

import java.math.BigDecimal;

public class PedidoResumoListagemItem {
	/**
	 * Row kinds whose starting values 0, 1 and 2 match NotaFiscalResumoListagemItem's TIPO_NOTA,
	 * TIPO_CLIENTE and TIPO_LOCAL; the nota adapter relies on this when it tests nota rows against
	 * these constants.
	 */
	public static int TIPO_PEDIDO = 0;
	public static int TIPO_CLIENTE = 1;
	public static int TIPO_LOCAL = 2;
	
	PedidoResumoListagemTO pedidoTO;
	BigDecimal valorTotal;
	long quantidadePedidos;
	int tipo;
	
	
	
	
	
	/**
	 * Leaves valorTotal null and quantidadePedidos 0, so callers reading them on such rows get
	 * those defaults.
	 */
	public PedidoResumoListagemItem(PedidoResumoListagemTO to, int tipo) {
		super();
		this.tipo = tipo;
		this.pedidoTO = to;
	}

	
	/**
	 * Sets the order count but leaves valorTotal null.
	 */
	public PedidoResumoListagemItem(PedidoResumoListagemTO to, int tipo,long quantidadePedidos) {
		super();
		this.tipo = tipo;
		this.pedidoTO = to;
		this.quantidadePedidos = quantidadePedidos;
	}
	
	
	/**
	 * Fills every field, as a header that shows both a summed value and an order count needs.
	 */
	public PedidoResumoListagemItem(PedidoResumoListagemTO to, int tipo, BigDecimal valorTotal, long quantidadePedidos) {
		super();
		this.tipo = tipo;
		this.pedidoTO = to;
		this.valorTotal = valorTotal;
		this.quantidadePedidos = quantidadePedidos;
	}
	

	public BigDecimal getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
	public long getQuantidadePedidos() {
		return quantidadePedidos;
	}
	public void setQuantidadePedidos(long quantidadePedidos) {
		this.quantidadePedidos = quantidadePedidos;
	}
	public PedidoResumoListagemTO getPedidoTO() {
		return pedidoTO;
	}
	public void setPedidoTO(PedidoResumoListagemTO pedidoTO) {
		this.pedidoTO = pedidoTO;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
}
