/*
 * Pairs a product id with a BigDecimal quantity. Both are set only in the constructor, since there
 * are no setters, and the class is Serializable with a fixed serialVersionUID.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemProdutoTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String idProduto;
	private BigDecimal quantidade;
	
	public ItemProdutoTO(String idProduto, BigDecimal quantidade) {
		this.idProduto = idProduto;
		this.quantidade = quantidade;
	}
	
	public String getIdProduto() {
		return idProduto;
	}
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	
}
