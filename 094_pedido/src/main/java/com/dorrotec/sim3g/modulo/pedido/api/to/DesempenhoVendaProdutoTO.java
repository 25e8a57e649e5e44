/*
 * Exposes one sold product's name, code, value, quantity, unit cost and sale price, through
 * getters only. The class is Serializable, so Java serialization can write it as bytes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Product of a sale whose performance (desempenho) is shown: cost and sale price per unit.
 */
public class DesempenhoVendaProdutoTO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible for as long as it is not changed.
	 */
	private static final long serialVersionUID = 1L;

	private String nome;
	private String codigo;
	private BigDecimal valor;
	private BigDecimal quantidade;
	private BigDecimal precoCustoProduto;
	private BigDecimal precoVenda;

	public String getNome() {
		return nome;
	}

	public String getCodigo() {
		return codigo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getPrecoCustoProduto() {
		return precoCustoProduto;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
}
