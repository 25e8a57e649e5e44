/*
 * Filters OcorrenciaIPrAplicacao rows by product application. Callers choose the group type
 * through the and() or or() factories, which only wrap the constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;

/**
 *  QueryBuilder da entidade OcorrenciaIPrAplicacao.
 */
public class OcorrenciaIPrAplicacaoQueryBuilder extends QueryBuilder<OcorrenciaIPrAplicacaoQueryBuilder> {

	/**
	 * There is no no-argument constructor. and() gives group type AND and or() gives group type OR.
	 */
	public OcorrenciaIPrAplicacaoQueryBuilder(int tipoGroup) {
		super(OcorrenciaIPrAplicacao.class, tipoGroup);
	}

	public static OcorrenciaIPrAplicacaoQueryBuilder and(){
		return new OcorrenciaIPrAplicacaoQueryBuilder(IRestriction.AND);
	}

	/**
	 * Same as and(), but with group type OR.
	 */
	public static OcorrenciaIPrAplicacaoQueryBuilder or(){
		return new OcorrenciaIPrAplicacaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null id adds nothing and leaves the builder without this restriction; otherwise it matches
	 * produtoAplicacao.idProdutoAplicacao.
	 */
	public OcorrenciaIPrAplicacaoQueryBuilder idProdutoAplicacao(Long idProdutoAplicacao) {
		if (idProdutoAplicacao != null) {
			group.add(new Restriction(IRestriction.EQ, "produtoAplicacao.idProdutoAplicacao", idProdutoAplicacao));
		}
		return this;
	}
}
