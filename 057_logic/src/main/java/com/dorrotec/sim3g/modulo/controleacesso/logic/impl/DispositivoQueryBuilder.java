/*
 * Fluent query builder over Dispositivo that filters by identificador. Each call adds a
 * restriction to the group and returns the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.impl;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;

public class DispositivoQueryBuilder extends QueryBuilder <DispositivoQueryBuilder> {
    
    public DispositivoQueryBuilder(int groupType) {
        super(Dispositivo.class, groupType);
    }

    public DispositivoQueryBuilder() {
        // Uses the same group type code as and(), so a plain builder combines restrictions as one
        // made by and() does.
        this(1);
    }
    
    public static DispositivoQueryBuilder and() {
        return new DispositivoQueryBuilder(1);
    }

    public static DispositivoQueryBuilder or() {
        return new DispositivoQueryBuilder(2);
    }
    
    public DispositivoQueryBuilder identificador(String identificador) {
        group.add(new Restriction(3, "identificador", identificador));
        return this;
    }
    
    
}
