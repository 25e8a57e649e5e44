/*
 * Builds queries over the Variedade model by adding optional filters to the restriction group
 * inherited from QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;

/**
 * QueryBuilder da Variedade
 */
public class VariedadeQueryBuilder extends QueryBuilder<VariedadeQueryBuilder> {

	public VariedadeQueryBuilder() {
		super(Variedade.class);
	}
	
	public VariedadeQueryBuilder cultura(Identity<CulturaEntity> identity){
		if (identity != null){
			// A null identity adds nothing, so the query is not narrowed by crop. Otherwise it
			// matches the nested path cultura.idCultura against the identity's long value. The
			// builder returns itself so filters can be chained.
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", identity.longValue()));
		}
		return this;
	}

}
