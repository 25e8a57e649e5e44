package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Fábrica de {@link ProdutoEntity}.
 * <p/>
 * <p>
 * popular: Descricao.
 * </p>
 * 
 * @see ProdutoEntity
 * 
 */
public class ProdutoEntityFactory
{
	public ProdutoEntity create(Produto uf) {
		// A null Produto gives null. Only the PK and the description are copied.
		return uf == null ? null : new ProdutoEntity(uf.getPK(), uf.getDescricao());
	}
}
