/*
 * Builds queries over UsuarioGrupoProduto and adds no filters of its own, so it relies only on
 * what QueryBuilder provides.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;

public class UsuarioGrupoProdutoQueryBuilder extends QueryBuilder<UsuarioGrupoProdutoQueryBuilder> {

	public UsuarioGrupoProdutoQueryBuilder(Class<?> entityClass) {
		// The raw cast lets any entity class reach the superclass constructor that takes only a
		// class.
		super((Class) entityClass);
	}

	public UsuarioGrupoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public UsuarioGrupoProdutoQueryBuilder(int type){
		super(UsuarioGrupoProduto.class, type);
	}

	public static UsuarioGrupoProdutoQueryBuilder and(){
		return new UsuarioGrupoProdutoQueryBuilder(IRestriction.AND);
	}
	
	public static UsuarioGrupoProdutoQueryBuilder or(){
		return new UsuarioGrupoProdutoQueryBuilder(IRestriction.OR);
	}
	
}
