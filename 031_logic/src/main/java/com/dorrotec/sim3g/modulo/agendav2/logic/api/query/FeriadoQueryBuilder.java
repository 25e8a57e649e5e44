package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Feriado;

public class FeriadoQueryBuilder extends QueryBuilder<FeriadoQueryBuilder> {

    public FeriadoQueryBuilder() {
        super(Feriado.class, 1);
    }

    /**
     * Adds the restriction even when descricao is null; nothing is skipped.
     */
    public FeriadoQueryBuilder descricao(final String descricao) {
        group.add(new Restriction(5, "descricao", descricao));
        return this;
    }
}
