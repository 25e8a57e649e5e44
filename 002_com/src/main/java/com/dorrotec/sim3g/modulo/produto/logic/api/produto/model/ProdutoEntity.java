/*
 * Lightweight product reference with only key and description; the package-private constructor
 * limits creation to this package, for example ProdutoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * produto.
 */
public class ProdutoEntity implements IEntity<ProdutoEntity>
{
	long pk;
	String descricao;
	
	ProdutoEntity(long pk, String descricao)
	{
		this.pk = pk;
		this.descricao = descricao;
	}

	@Override
	public Identity<ProdutoEntity> getId()
	{
		return new Identity<>(pk);
	}

	@Override
	public String toString()
	{
		return descricao;
	}

	public String getDescricao()
	{
		return descricao;
	}
}
