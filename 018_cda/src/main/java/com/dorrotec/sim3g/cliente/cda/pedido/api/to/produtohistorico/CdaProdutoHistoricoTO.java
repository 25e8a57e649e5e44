/*
 * Describes one past order of a product: its order id, number, date, quantity, sale price and
 * order type. The constructor fixes all of these except the type, which setTipoPedido can change.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.Date;

public class CdaProdutoHistoricoTO {

	private long idPedido;
	
	private String numeroPedido;
	
	private Date dataPedido;
	
	private BigDecimal quantidade;
	
	private BigDecimal precoVenda;
	
	private String tipoPedido;
	
	

	public CdaProdutoHistoricoTO(long idPedido, String numeroPedido, Date dataPedido, BigDecimal quantidade, BigDecimal precoVenda, String tipoPedido) {
		super();
		this.idPedido = idPedido;
		this.numeroPedido = numeroPedido;
		// The Date object is kept as passed, and getDataPedido returns that same object.
		this.dataPedido = dataPedido;
		this.quantidade = quantidade;
		this.precoVenda = precoVenda;
		this.tipoPedido = tipoPedido;
	}
	/**
	 * @return the idPedido
	 */
	public long getIdPedido() {
		return idPedido;
	}
	/**
	 * @return the numeroPedido
	 */
	public String getNumeroPedido() {
		return numeroPedido;
	}
	/**
	 * @return the dataPedido
	 */
	public Date getDataPedido() {
		return dataPedido;
	}
	/**
	 * @return the quantidade
	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	/**
	 * @return the precoVenda
	 */
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
	/**
	 * @return the tipoPedido
	 */
	public String getTipoPedido() {
		return tipoPedido;
	}

	/**
	 * @param tipoPedido the tipoPedido to set
	 */
	public void setTipoPedido(String tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	@Override
	public String toString() {
		// Returns the default Object string unless sim3g.debug is set, in which case the fields
		// are written as pretty JSON including nulls.
		return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}
}
