/*
 * Filters NivelTecnologico rows by their sgl code, using the superclass constructor that takes no
 * group type.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

public class NivelTecnologicoQueryBuilder extends QueryBuilder<NivelTecnologicoQueryBuilder> {

	public NivelTecnologicoQueryBuilder() {
		super(NivelTecnologico.class);
	}

	/**
	 * A null code adds nothing, so the query is then not filtered by level.
	 */
	public NivelTecnologicoQueryBuilder sglNivelTecnologico(String sglNivel) {
		if (sglNivel != null) {
			group.add(new Restriction(IRestriction.EQ, "sglNivelTecnologico", sglNivel));
		}
		return this;
	}
	
}
