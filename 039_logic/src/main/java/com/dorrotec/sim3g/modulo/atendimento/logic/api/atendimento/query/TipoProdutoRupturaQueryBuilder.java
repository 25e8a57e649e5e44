/*
 * Query builder over TipoProdutoRuptura records that adds no filters of its own. The no-arg
 * constructor delegates with IRestriction.AND, so only the inherited methods shape the query.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

public class TipoProdutoRupturaQueryBuilder extends QueryBuilder<TipoProdutoRupturaQueryBuilder> {

    public TipoProdutoRupturaQueryBuilder() {
        this(IRestriction.AND);
    }

    public TipoProdutoRupturaQueryBuilder(int groupType) {
        super(TipoProdutoRuptura.class, groupType);
    }
}
