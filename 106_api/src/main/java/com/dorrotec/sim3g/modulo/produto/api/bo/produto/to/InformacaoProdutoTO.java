package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

/**
 * One caption and value of the product information shown in the catalogue.
 */
public class InformacaoProdutoTO {

	private int tipo;
	private String titulo;
	private String descricao;

	public InformacaoProdutoTO(int tipo, String titulo, String descricao) {
		this.tipo = tipo;
		this.titulo = titulo;
		this.descricao = descricao;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getDescricao() {
		return descricao;
	}
}
