/*
 * Builds restrictions for Catalogo queries; and() and or() choose the group type, and vigencia
 * adds a date-window filter.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Catalogo;

import java.util.Date;

public class CatalogoQueryBuilder extends QueryBuilder<CatalogoQueryBuilder> {

	/**
	 * The no-argument form uses the AND group type.
	 */
	public CatalogoQueryBuilder() {
		this(IRestriction.AND);
	}

	public CatalogoQueryBuilder(final int groupType) {
		super(Catalogo.class, groupType);
	}

	public static CatalogoQueryBuilder and() {
		return new CatalogoQueryBuilder(IRestriction.AND);
	}

	public static CatalogoQueryBuilder or() {
		return new CatalogoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Keeps catalogues whose window contains data, with both ends inclusive: a data equal to
	 * dataFim matches, and the next day does not.
	 */
	public CatalogoQueryBuilder vigencia(final Date data) {
		group.add(new Restriction(IRestriction.LE, "dataInicio", data));
		group.add(new Restriction(IRestriction.GE, "dataFim", data));
		return this;
	}
}
