/*
 * Holds one product line, its key, code and description, each fixed at construction because there
 * are no setters.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.linha.to;

/**
 * Product line (linha).
 */
public class LinhaTO {

	private long pk;
	private String codigo;
	private String descricao;

	public LinhaTO(long pk, String codigo, String descricao) {
		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}
}
