/*
 * Carries a product's sales history as values fixed by the constructor and read through getters:
 * the product's key, code and description, the aggregated figures, and the order lines behind
 * them. The class computes none of the aggregates, so whoever builds it must make them agree with
 * the list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.to;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Sales history of a product: totals, means and price range over its order lines.
 */
public class ConsultaProdutoHistoricoTO {

	private long idProduto;
	private String codigoProduto;
	private String descricao;
	private BigDecimal valorTotal;
	private BigDecimal quantidadeTotal;
	/**
	 * The mean quantity and mean price are stored, not derived. Nothing here ties them to
	 * quantidadeTotal or to the size of the list.
	 */
	private BigDecimal quantidadeMedia;
	private BigDecimal precoMedio;
	private BigDecimal menorPreco;
	private BigDecimal maiorPreco;
	private ArrayList<PedidoProdutoHistoricoTO> produtoHistoricoList;

	public ConsultaProdutoHistoricoTO(long idProduto, String codigoProduto, String descricao, BigDecimal valorTotal, BigDecimal quantidadeTotal, BigDecimal quantidadeMedia, BigDecimal precoMedio, BigDecimal menorPreco, BigDecimal maiorPreco, ArrayList<PedidoProdutoHistoricoTO> produtoHistoricoList) {
		this.idProduto = idProduto;
		this.codigoProduto = codigoProduto;
		this.descricao = descricao;
		this.valorTotal = valorTotal;
		this.quantidadeTotal = quantidadeTotal;
		this.quantidadeMedia = quantidadeMedia;
		this.precoMedio = precoMedio;
		this.menorPreco = menorPreco;
		this.maiorPreco = maiorPreco;
		// The ArrayList is kept by reference, and the getter returns that same object.
		this.produtoHistoricoList = produtoHistoricoList;
	}

	public long getIdProduto() {
		return idProduto;
	}

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public BigDecimal getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public BigDecimal getQuantidadeMedia() {
		return quantidadeMedia;
	}

	public BigDecimal getPrecoMedio() {
		return precoMedio;
	}

	public BigDecimal getMenorPreco() {
		return menorPreco;
	}

	public BigDecimal getMaiorPreco() {
		return maiorPreco;
	}

	public ArrayList<PedidoProdutoHistoricoTO> getProdutoHistoricoList() {
		return produtoHistoricoList;
	}
}
