/*
 * Holds one order line for the standard models: the price charged and the original price,
 * quantity, total, surcharge, the discount as a value and as a percentage, and the price table
 * used. Every field is written by a setter, and getValorDesconto is the only reader the class
 * declares.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1;

import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import java.math.BigDecimal;

/**
 * Line of an order as shown by the standard order models.
 */
public class PedidoProdutoStandardVO {

	private String produto;
	private BigDecimal precoVenda;
	private BigDecimal precoOriginal;
	private BigDecimal quantidade;
	private BigDecimal valorTotal;
	private BigDecimal valorAcrescimo;
	private BigDecimal valorDesconto;
	/**
	 * The percentage is kept apart from valorDesconto, and the class derives neither from the
	 * other. Callers must therefore set both so that they agree.
	 */
	private BigDecimal percentDesconto;
	private TabelaPreco tabelaPreco;

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	public void setPrecoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setValorAcrescimo(BigDecimal valorAcrescimo) {
		this.valorAcrescimo = valorAcrescimo;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public void setPercentDesconto(BigDecimal percentDesconto) {
		this.percentDesconto = percentDesconto;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
}
