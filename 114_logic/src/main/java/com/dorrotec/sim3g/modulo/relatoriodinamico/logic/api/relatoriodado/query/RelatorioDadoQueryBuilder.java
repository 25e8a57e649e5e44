/*
 * Builds query restrictions for RelatorioDado records. Each filter method appends one Restriction
 * to the inherited group and returns the same builder, so calls can be chained. The static and()
 * and or() factories set whether the group joins its restrictions with AND or OR, while the
 * no-argument constructor leaves that to the parent class.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model.RelatorioDadoEntity;

public class RelatorioDadoQueryBuilder extends QueryBuilder<RelatorioDadoQueryBuilder> {

    public RelatorioDadoQueryBuilder() {
        super(RelatorioDado.class);
    }

    public RelatorioDadoQueryBuilder(final int typeGroup) {
        super(RelatorioDado.class, typeGroup);
    }

    public static RelatorioDadoQueryBuilder and() {
        return new RelatorioDadoQueryBuilder(IRestriction.AND);
    }

    public static RelatorioDadoQueryBuilder or() {
        return new RelatorioDadoQueryBuilder(IRestriction.OR);
    }

    public RelatorioDadoQueryBuilder relatorioDadoSuperior(final Identity<RelatorioDadoEntity> relatorioDado) {

        // A null or new identity adds no restriction, so the query is not narrowed by parent at
        // all.
        if (relatorioDado != null && !relatorioDado.isNew()) {
            group.add(new Restriction(IRestriction.EQ, "relatorioDadoSuperior", relatorioDado.longValue()));
        }

        return this;
    }

    public RelatorioDadoQueryBuilder relatorio(final Identity<RelatorioEntity> relatorio) {
        // Filters on the nested id of the related report; relatorio must be non-null because
        // longValue() is called on it.
        group.add(new Restriction(IRestriction.EQ, "relatorio.idRelatorio", relatorio.longValue()));
        return this;
    }

    public RelatorioDadoQueryBuilder isDadoSuperior(final boolean isDadoSuperior) {
        // true keeps only rows with no parent reference; false keeps only rows that have one.
        if (isDadoSuperior) {
            group.add(new Restriction(IRestriction.IS_NULL, "relatorioDadoSuperior", null));
        } else {
            group.add(new Restriction(IRestriction.IS_NOT_NULL, "relatorioDadoSuperior", null));
        }
        return this;
    }
}
