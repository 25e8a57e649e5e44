/*
 * Plain holder of one stock lot: its key, code, description, quantity and the text of its stock
 * type.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.to;

import java.math.BigDecimal;

/**
 * Lot of a product's stock, with the description of its stock type.
 */
public class LoteTO {

	private String chave;
	private String codigo;
	private String descricao;
	/**
	 * BigDecimal keeps fractional quantities exact; it starts null, not zero, until setQuantidade
	 * is called.
	 */
	private BigDecimal quantidade;
	/**
	 * Stored as text, so no stock type entity travels with the lot.
	 */
	private String descricaoTipoEstoque;

	public void setChave(String chave) {
		this.chave = chave;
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

	public String getDescricaoTipoEstoque() {
		return descricaoTipoEstoque;
	}

	public void setDescricaoTipoEstoque(String descricaoTipoEstoque) {
		this.descricaoTipoEstoque = descricaoTipoEstoque;
	}
}
