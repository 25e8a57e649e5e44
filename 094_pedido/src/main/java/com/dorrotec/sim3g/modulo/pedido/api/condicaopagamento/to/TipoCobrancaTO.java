/*
 * Pairs a billing type id with its description; the description accessors are final and cannot be
 * overridden, while the id accessors can.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class TipoCobrancaTO {

	private long idTipoCobranca;
	private String descricao;

	/**
	 * @return Descricao
	 */
	public final String getDescricao() {
		return descricao;
	}

	public final void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getIdTipoCobranca() {
		return idTipoCobranca;
	}

	public void setIdTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}
}
