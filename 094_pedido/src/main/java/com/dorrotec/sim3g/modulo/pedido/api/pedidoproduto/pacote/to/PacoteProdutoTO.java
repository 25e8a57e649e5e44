/*
 * Describes one product inside a package by its code, description, quantity and price. All of
 * these are set and read through plain accessors.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to;

import java.math.BigDecimal;

/**
 * Product inside a package (pacote): chave is the product key and chavePacote the package key.
 */
public class PacoteProdutoTO {

	private String chave;
	private String chavePacote;
	private String codigo;
	private String descricao;
	/**
	 * Quantity and price are BigDecimal, so package amounts keep exact decimals. The class
	 * computes nothing from them, such as a line total.
	 */
	private BigDecimal quantidade;
	private BigDecimal preco;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setChavePacote(String chavePacote) {
		this.chavePacote = chavePacote;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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
}
