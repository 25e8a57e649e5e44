/*
 * Filters Estagio rows by culture; the builder is always built with group type AND, and cultura
 * adds an equality on cultura.idCultura only when the id is not null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

public class EstagioQueryBuilder extends QueryBuilder<EstagioQueryBuilder> {

	/**
	 * Always built with group type AND.
	 */
	public EstagioQueryBuilder() {
		super(Estagio.class, IRestriction.AND);
	}

	public EstagioQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura));
		}
		return this;
	}

}
