package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

/**
 * Builds a query over Variedade with optional filters by cultura and by variedade id. Null ids are
 * skipped, and the group type comes from the superclass's single-argument constructor.
 */
public class VariedadeQueryBuilder extends QueryBuilder<VariedadeQueryBuilder> {

	public VariedadeQueryBuilder() {
		super(Variedade.class);		
	}
	
	public VariedadeQueryBuilder cultura(Long idCultura){
		if (idCultura != null) {
			group.add(new Restriction(IRestriction.EQ,"cultura.idCultura", idCultura));
		}
		return this;
	}
	
	/**
	 * Filters on the entity's own idVariedade field rather than a related path.
	 */
	public VariedadeQueryBuilder variedade(Long idVariedade){
		if (idVariedade != null) {
			group.add(new Restriction(IRestriction.EQ,"idVariedade", idVariedade));
		}
		return this;
	}


}
