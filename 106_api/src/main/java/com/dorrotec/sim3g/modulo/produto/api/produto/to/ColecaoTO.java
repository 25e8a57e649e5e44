/*
 * Holds one product collection's key, code, description and sglColecao, set once by the
 * constructor and never changed afterwards.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.to;

/**
 * Collection (coleção) of products.
 */
public class ColecaoTO {

	private long idColecao;
	private String codigo;
	private String descricao;
	private String sglColecao;

	public ColecaoTO(long idColecao, String codigo, String descricao, String sglColecao) {
		this.idColecao = idColecao;
		this.codigo = codigo;
		this.descricao = descricao;
		this.sglColecao = sglColecao;
	}
}
