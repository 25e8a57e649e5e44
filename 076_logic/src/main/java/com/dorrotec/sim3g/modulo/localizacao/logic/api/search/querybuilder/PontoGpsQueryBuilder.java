/*
 * Builds queries over PontoGps by adding restrictions to the inherited group and returning the
 * builder for chaining. It filters by PontoGpsArea id, singly or through in(...), and adds a
 * DIVISIBLE restriction on idPontoGps.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.Set;

public class PontoGpsQueryBuilder extends QueryBuilder<PontoGpsQueryBuilder>{

	/**
	 * The no-argument form uses the AND group.
	 */
	public PontoGpsQueryBuilder() {
		this(IRestriction.AND);
	}

	public PontoGpsQueryBuilder(int groupType) {
		super(PontoGps.class, groupType);
	}
	public PontoGpsQueryBuilder area(long pk) {
		// A pk of 0 adds nothing, so 0 means no area filter.
		if(pk!=0)
			group.add(new Restriction(IRestriction.EQ,"pontoGpsArea.idPontoGpsArea",pk));
		return this;
	}
	public PontoGpsQueryBuilder pkDivisivel(long numbsOfPoints) {
		// Added without any check on numbsOfPoints, which is the operand of the DIVISIBLE
		// restriction.
		group.add(new Restriction(IRestriction.DIVISIBLE,"idPontoGps",numbsOfPoints));
		return this;
	}
	public PontoGpsQueryBuilder pontoGpsArea(Set<Long> pontoGpsAreas) {
		in("pontoGpsArea.idPontoGpsArea",pontoGpsAreas);
		return this;
	}
}
