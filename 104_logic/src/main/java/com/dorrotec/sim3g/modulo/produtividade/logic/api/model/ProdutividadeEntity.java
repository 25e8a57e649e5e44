/*
 * Holds a productivity's key, description and parent identity, as filled in by the entity factory
 * from a stored record; the parent is null when the record has none.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ProdutividadeEntity implements IEntity<ProdutividadeEntity> {

	long pk;
	
	private String descricao;
	private Identity<ProdutividadeEntity> idProdutividadeSuperior;
	
	public ProdutividadeEntity(long pk, String descricao, Identity<ProdutividadeEntity> idProdutividadeSuperior) {
		this.pk = pk;
		this.descricao = descricao;
		this.idProdutividadeSuperior = idProdutividadeSuperior;
	}

	@Override
	public Identity<ProdutividadeEntity> getId() {
		// Builds a new Identity from pk on each call rather than keeping one.
		return new Identity<ProdutividadeEntity>(this.pk);
	}

	public String getDescricao() {
		return this.descricao;
	}
	
	public Identity<ProdutividadeEntity> getIdProdutividadeSuperior() {
		return this.idProdutividadeSuperior;
	}
	
}
