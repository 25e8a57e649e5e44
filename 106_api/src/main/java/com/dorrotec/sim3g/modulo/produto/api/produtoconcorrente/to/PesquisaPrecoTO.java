/*
 * Holds one price survey value: a description, the ids of a competitor product, an own product and
 * a price survey, and the recorded amount.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to;

import java.math.BigDecimal;

public class PesquisaPrecoTO {

	private String     descricao;
	/**
	 * The ids are primitive long, so an unset id reads 0 rather than null; only the description
	 * and valor can be null.
	 */
	private long       idProdutoConcorrente;
	private long       idProduto;
	private long       idPesquisaPreco;
	private BigDecimal valor;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public long getIdProdutoConcorrente() {
		return idProdutoConcorrente;
	}

	public void setIdProdutoConcorrente(final long idProdutoConcorrente) {
		this.idProdutoConcorrente = idProdutoConcorrente;
	}

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(final long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdPesquisaPreco() {
		return idPesquisaPreco;
	}

	public void setIdPesquisaPreco(final long idPesquisaPreco) {
		this.idPesquisaPreco = idPesquisaPreco;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}

}
