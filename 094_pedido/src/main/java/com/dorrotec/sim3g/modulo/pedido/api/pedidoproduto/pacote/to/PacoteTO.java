package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to;

import java.math.BigDecimal;

/**
 * Package (pacote) that holds a product: chave is the package key.
 */
public class PacoteTO {

	private String chave;
	private String descricao;
	private BigDecimal quantidade;
	private BigDecimal preco;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	/**
	 * Siglas of the icon shown beside a product: a package, or a product that belongs to one.
	 */
	public static final class SglIcone {
		public static final String PACOTE = "PACOTE";
		public static final String PRODUTO = "PRODUTO";

		private SglIcone() {
		}
	}
}
