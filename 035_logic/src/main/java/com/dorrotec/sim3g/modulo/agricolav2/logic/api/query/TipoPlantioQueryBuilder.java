package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

/**
 * Query builder over TipoPlantio with group type AND and no filters of its own.
 */
public class TipoPlantioQueryBuilder extends QueryBuilder<TipoPlantioQueryBuilder> {

	public TipoPlantioQueryBuilder() {
		super(TipoPlantio.class, IRestriction.AND);
	}

}
