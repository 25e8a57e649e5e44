/*
 * Builds queries over NivelTecnologico rows by adding restrictions to the inherited group.
 * sglNivelTecnologico is the only filter here, and it returns the builder so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

public class NivelTecnologicoQueryBuilder extends QueryBuilder<NivelTecnologicoQueryBuilder> {

    public NivelTecnologicoQueryBuilder() {
        super(NivelTecnologico.class);
    }

	public NivelTecnologicoQueryBuilder sglNivelTecnologico(String sglNivel) {
		// A null code adds nothing, so the query is left unfiltered on this field.
		if (sglNivel != null) {
			group.add(
						   new Restriction(
									       IRestriction.EQ,
									       "sglNivelTecnologico",
									       sglNivel
									       ));
		}
		return this;
	}

}
