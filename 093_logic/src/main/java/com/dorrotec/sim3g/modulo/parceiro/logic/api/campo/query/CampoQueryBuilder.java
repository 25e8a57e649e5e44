/*
 * Builds criteria over fields, matching sglEntidade and chave by equality. Chained calls join with
 * AND unless the builder comes from or(). CampoOpcaoFixoQueryBuilder can take the result as a
 * subquery.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Campo;

public class CampoQueryBuilder extends QueryBuilder<CampoQueryBuilder> {

	public static CampoQueryBuilder and() {
		return new CampoQueryBuilder(IRestriction.AND);
	}

	public static CampoQueryBuilder or() {
		return new CampoQueryBuilder(IRestriction.OR);
	}

	public CampoQueryBuilder() {
		this(IRestriction.AND);
	}

	public CampoQueryBuilder(int groupType) {
		super(Campo.class, groupType);
	}

	public CampoQueryBuilder contexto(String contexto) {
		group.add(new Restriction(IRestriction.EQ, "sglEntidade", contexto));
		return this;
	}

	public CampoQueryBuilder chave(String chave) {
		group.add(new Restriction(IRestriction.EQ, "chave", chave));
		return this;
	}

}
