/*
 * Carries one product-situation type as a plain mutable bean: a numeric id, a description and an
 * sgl code. It is filled either field by field through the setters or in one step from a
 * TipoSitPedidoProduto entity. toString prints the object as JSON only when the sim3g.debug system
 * property is set, and gives Object's default form otherwise.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

public class CdaTipoSituacaoProdutoTO {

	private long idTipoSituacao;
	private String descricao;
	private String sglTipoSituacao;

	public CdaTipoSituacaoProdutoTO() {

	}

	public CdaTipoSituacaoProdutoTO(TipoSitPedidoProduto tipoSituacaoProduto) {
		// A null entity is accepted: the constructor returns early and leaves idTipoSituacao at 0
		// and both strings null, the same state the no-argument constructor gives.
		if (tipoSituacaoProduto == null) {
			return;
		}
		this.idTipoSituacao = tipoSituacaoProduto.getIdTipoSitPedidoProduto();
		this.descricao = tipoSituacaoProduto.getDescricao();
		this.sglTipoSituacao = tipoSituacaoProduto.getSglTipoSitPedidoProduto();
	}

	/**
	 * @return the idTipoSituacao
	 */
	public long getIdTipoSituacao() {
		return idTipoSituacao;
	}

	/**
	 * @param idTipoSituacao the idTipoSituacao to set
	 */
	public void setIdTipoSituacao(long idTipoSituacao) {
		this.idTipoSituacao = idTipoSituacao;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the sglTipoSituacao
	 */
	public String getSglTipoSituacao() {
		return sglTipoSituacao;
	}

	/**
	 * @param sglTipoSituacao the sglTipoSituacao to set
	 */
	public void setSglTipoSituacao(String sglTipoSituacao) {
		this.sglTipoSituacao = sglTipoSituacao;
	}

	@Override
	public String toString() {
		// Any value of the property switches JSON on, with nulls included; when the property is
		// absent the output is Object's class@hash form.
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		}
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues().create().toJson(this);
	}
	
}
