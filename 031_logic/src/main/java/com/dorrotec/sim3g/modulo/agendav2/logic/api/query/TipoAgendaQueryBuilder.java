/*
 * Builds queries over TipoAgenda records, with and() and or() choosing how restrictions are
 * joined. Unlike the other filters here, sistema returns nothing, so it cannot be chained; it
 * stores true as byte 1 and false as byte 0 in idnSistema.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;

public class TipoAgendaQueryBuilder extends QueryBuilder<TipoAgendaQueryBuilder>{
    
    public TipoAgendaQueryBuilder() {
        super(TipoAgenda.class, IRestriction.AND);
    }
    
    public TipoAgendaQueryBuilder(final int restricao) {
        super(TipoAgenda.class, restricao);
    }
    
    public static TipoAgendaQueryBuilder and() {
        return new TipoAgendaQueryBuilder(IRestriction.AND);
    }

    public static TipoAgendaQueryBuilder or() {
        return new TipoAgendaQueryBuilder(IRestriction.OR);
    }
    
    public void sistema(final boolean sistema) {
        group.add(new Restriction(IRestriction.EQ, "idnSistema", sistema ? (byte)1 : (byte)0));
    }
}
