/*
 * Query builder over AgendaPrioridade that only chooses the entity class and how restrictions
 * combine. It adds no filters of its own.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;

public class AgendaPrioridadeQueryBuilder extends QueryBuilder<AgendaPrioridadeQueryBuilder> {

	/**
	 * Defaults to AND, the value and() passes.
	 */
	public AgendaPrioridadeQueryBuilder() {
        super(AgendaPrioridade.class, IRestriction.AND);
    }

    /**
     * restricao is passed to the base class unchecked.
     */
    public AgendaPrioridadeQueryBuilder(int restricao) {
        super(AgendaPrioridade.class, restricao);
    }
    
    /**
     * Uses the same group types as the other builders: AND and OR.
     */
    public static AgendaPrioridadeQueryBuilder and() {
        return new AgendaPrioridadeQueryBuilder(IRestriction.AND);
    }

  
    /**
     * Restrictions added to this builder are combined with OR.
     */
    public static AgendaPrioridadeQueryBuilder or() {
        return new AgendaPrioridadeQueryBuilder(IRestriction.OR);
    }
   
}
