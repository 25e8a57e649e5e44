/*
 * Builds queries over TipoFeriado records on an AND-joined group and overrides somenteAtivos to
 * keep only rows whose idnAtivo byte equals 1, returning the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

public class TipoFeriadoQueryBuilder extends QueryBuilder<TipoFeriadoQueryBuilder> {

    public TipoFeriadoQueryBuilder() {
        super(TipoFeriado.class, IRestriction.AND);
    }

    @Override
    public TipoFeriadoQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }
}
