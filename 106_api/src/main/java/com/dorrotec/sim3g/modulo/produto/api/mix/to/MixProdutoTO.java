package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import java.math.BigDecimal;

/**
 * Product of a mix shown in an order: chave identifies the product, pedido tells whether the
 * quantity came from the order.
 */
public class MixProdutoTO {

	private String chave;
	private String codigo;
	private String descricao;
	private BigDecimal preco;
	private BigDecimal quantidade;
	private boolean pedido;

	public String getChave() {
		return chave;
	}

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

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public void setPedido(boolean pedido) {
		this.pedido = pedido;
	}
}
