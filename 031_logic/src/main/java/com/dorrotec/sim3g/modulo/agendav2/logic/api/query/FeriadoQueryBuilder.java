/*
 * Builds queries over Feriado records on an AND-joined group, with one chainable filter that adds
 * a CONTAINS restriction on descricao, even when the text is null.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Feriado;

public class FeriadoQueryBuilder extends QueryBuilder<FeriadoQueryBuilder> {

    public FeriadoQueryBuilder() {
        super(Feriado.class, IRestriction.AND);
    }

    public FeriadoQueryBuilder descricao(final String descricao) {
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }
}
