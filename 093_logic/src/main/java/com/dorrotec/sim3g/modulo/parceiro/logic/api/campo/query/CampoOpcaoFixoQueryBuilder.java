/*
 * Builds criteria over fixed field options, always by the path campo.idCampo. It can match one id
 * with EQ, a set of ids with IN, or the ids chosen by a CampoQueryBuilder, given as a nested query
 * object. Restrictions join with AND unless the builder comes from or().
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;

import java.util.Set;

public class CampoOpcaoFixoQueryBuilder extends QueryBuilder<CampoOpcaoFixoQueryBuilder> {

	public static CampoOpcaoFixoQueryBuilder and() {
		return new CampoOpcaoFixoQueryBuilder(IRestriction.AND);
	}

	public static CampoOpcaoFixoQueryBuilder or() {
		return new CampoOpcaoFixoQueryBuilder(IRestriction.OR);
	}

	public CampoOpcaoFixoQueryBuilder() {
		this(IRestriction.AND);
	}

	public CampoOpcaoFixoQueryBuilder(int groupType) {
		super(CampoOpcaoFixo.class, groupType);
	}

	public CampoOpcaoFixoQueryBuilder campo(long idCampo) {
		group.add(new Restriction(IRestriction.EQ, "campo.idCampo", idCampo));
		return this;
	}

	public CampoOpcaoFixoQueryBuilder campos(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "campo.idCampo", ids));
		return this;
	}

	/**
	 * The other builder's query object is used as an IN subquery, so the options of fields
	 * matching, for example, a context and a key are selected in a single query.
	 */
	public CampoOpcaoFixoQueryBuilder campo(CampoQueryBuilder query) {
		group.add(new Restriction(IRestriction.IN, "campo.idCampo", query.getQueryObject()));
		return this;
	}

}
