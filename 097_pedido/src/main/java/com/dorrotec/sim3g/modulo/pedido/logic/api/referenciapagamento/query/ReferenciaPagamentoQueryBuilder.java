/*
 * Builds queries over ReferenciaPagamento, starting with an AND group by default or an OR group
 * through or(), and can select payment references through a link-record subquery.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.referenciapagamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;

public class ReferenciaPagamentoQueryBuilder extends QueryBuilder<ReferenciaPagamentoQueryBuilder> {
    public ReferenciaPagamentoQueryBuilder() {
        this(IRestriction.AND);
    }

    public ReferenciaPagamentoQueryBuilder(int groupType) {
        super(ReferenciaPagamento.class, groupType);
    }

    public static ReferenciaPagamentoQueryBuilder and() {
        return new ReferenciaPagamentoQueryBuilder(IRestriction.AND);
    }

    public static ReferenciaPagamentoQueryBuilder or() {
        return new ReferenciaPagamentoQueryBuilder(IRestriction.OR);
    }

    /**
     * Selects references that appear in the link records matched by the given builder. Its query
     * object is projected on referenciaPagamento and used as the right side of
     * idReferenciaPagamento IN. A null builder throws NullPointerException at getQueryObject.
     */
    public ReferenciaPagamentoQueryBuilder add(LocalReferePagamentoQueryBuilder query) {
        QueryObject subQuery = query.getQueryObject();
        subQuery.addProjection("referenciaPagamento");
        this.group.add(new Restriction(IRestriction.IN, "idReferenciaPagamento", subQuery));
        return this;
    }
}
