/*
 * Filters ProdutoReOIdentificada rows by recommended product, with the group type chosen through
 * the and() or or() factories.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;

public class ProdutoReOIdentificadaQueryBuilder extends QueryBuilder<ProdutoReOIdentificadaQueryBuilder>{

	/**
	 * Build with and() for group type AND or or() for group type OR.
	 */
	public ProdutoReOIdentificadaQueryBuilder(int tipoGroup) {
		super(ProdutoReOIdentificada.class, tipoGroup);
	}

	public static ProdutoReOIdentificadaQueryBuilder and(){
		return new ProdutoReOIdentificadaQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Same as and(), but with group type OR.
	 */
	public static ProdutoReOIdentificadaQueryBuilder or(){
		return new ProdutoReOIdentificadaQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * A null id adds nothing; otherwise it matches produtoRecomendado.idProdutoRecomendado.
	 */
	public ProdutoReOIdentificadaQueryBuilder idProdutoRecomendado(Long idProdutoRecomendado) {
		if (idProdutoRecomendado != null) {
			group.add(new Restriction(IRestriction.EQ, "produtoRecomendado.idProdutoRecomendado", idProdutoRecomendado));
		}
		return this;
	}
}
