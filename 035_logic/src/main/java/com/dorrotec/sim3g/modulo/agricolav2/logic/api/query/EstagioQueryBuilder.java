package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

public class EstagioQueryBuilder extends QueryBuilder<EstagioQueryBuilder> {

	/**
	 * Always built with group type 1.
	 */
	public EstagioQueryBuilder() {
		super(Estagio.class, 1);
	}

	/**
	 * A null cultura leaves the query unfiltered.
	 */
	public EstagioQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(3, "cultura.idCultura", cultura));
		}
		return this;
	}

}
