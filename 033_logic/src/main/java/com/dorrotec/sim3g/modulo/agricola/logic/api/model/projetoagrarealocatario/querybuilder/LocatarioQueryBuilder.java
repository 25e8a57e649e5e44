/*
 * Builds a query over ProjetoAgrAreaLocatario rows, and through cache narrows it to rows whose
 * rental record id is in the given set.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class LocatarioQueryBuilder extends QueryBuilder<LocatarioQueryBuilder> implements IProjetoAgricolaCacheQuery {

    public LocatarioQueryBuilder() {
        super(ProjetoAgrAreaLocatario.class);
    }
    
    @Override
    public LocatarioQueryBuilder cache(Set<Long> areas) {
    	// Filters on the id of the linked projetoAgrAreaLocacao and returns this builder so
    	// further conditions can be chained.
    	in("projetoAgrAreaLocacao.idProjetoAgrAreaLocacao", areas);
    	return this;
    }
}
