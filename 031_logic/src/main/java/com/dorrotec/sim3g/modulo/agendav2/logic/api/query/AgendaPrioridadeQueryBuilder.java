package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;

/**
 * Declares no filter methods of its own, so only the AND or OR operator is chosen here.
 */
public class AgendaPrioridadeQueryBuilder extends QueryBuilder<AgendaPrioridadeQueryBuilder> {

	public AgendaPrioridadeQueryBuilder() {
        super(AgendaPrioridade.class, 1);
    }

    public AgendaPrioridadeQueryBuilder(int restricao) {
        super(AgendaPrioridade.class, restricao);
    }
    
    /**
     * Uses the same codes as the other builders: 1 for AND and 2 for OR.
     */
    public static AgendaPrioridadeQueryBuilder and() {
        return new AgendaPrioridadeQueryBuilder(1);
    }

  
    public static AgendaPrioridadeQueryBuilder or() {
        return new AgendaPrioridadeQueryBuilder(2);
    }
   
}
