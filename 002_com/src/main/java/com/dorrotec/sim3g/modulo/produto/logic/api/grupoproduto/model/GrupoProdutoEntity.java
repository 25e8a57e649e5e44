/*
 * Value type holding a product group's key, description, code and level, built by
 * GrupoProdutoEntityFactory through the package-private constructor. getId wraps the key in a new
 * Identity on each call, and toString returns the description.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class GrupoProdutoEntity implements IEntity<GrupoProdutoEntity>{

	long pk;
	String descricao;
	String codigo;
	long nivel;

	GrupoProdutoEntity(long pk, String descricao,
			String codigo, long nivel) {
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.nivel = nivel;
	}
	@Override
	public Identity<GrupoProdutoEntity> getId() {
		return new Identity<GrupoProdutoEntity>(this.pk);
	}

	@Override
	public String toString() {
		return this.descricao;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getCodigo() {
		return codigo;
	}
	
	public long getNivel() {
		return nivel;
	}
	
}
