/*
 * Builds restrictions on OperacaoFrete rows for the DAO query layer, chaining each filter onto the
 * inherited group. Filters can match a kilometre value against a row's range or an operation
 * abbreviation. They can also select freight rows through a FreteQueryBuilder embedded as an IN
 * subquery.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.operacaofrete;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.FreteQueryBuilder;

import java.math.BigDecimal;

public class OperacaoFreteQueryBuilder extends QueryBuilder<OperacaoFreteQueryBuilder> {

    public OperacaoFreteQueryBuilder() {
        this(IRestriction.AND);
    }

    public OperacaoFreteQueryBuilder(int groupType) {
        super(OperacaoFrete.class, groupType);
    }

    public static OperacaoFreteQueryBuilder and() {
        return new OperacaoFreteQueryBuilder( IRestriction.AND);
    }

    public static OperacaoFreteQueryBuilder or() {
        return new OperacaoFreteQueryBuilder(IRestriction.OR);
    }

    public OperacaoFreteQueryBuilder betweenKmInicialFinal(BigDecimal km) {
        // Both bounds are inclusive, so km 50 matches a row with kmInicial 0 and kmFinal 50. The
        // two restrictions act as a range test only when the group combines them with AND.
        group.add(new Restriction(IRestriction.LE, "kmInicial", km));
        group.add(new Restriction(IRestriction.GE, "kmFinal", km));
        return this;
    }
    public OperacaoFreteQueryBuilder sglOperacao(String sglOperacao) {
        group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
        return this;
    }
    public OperacaoFreteQueryBuilder frete(FreteQueryBuilder query) {
        // The other builder's query object is nested as a subquery on the freight key, so all of
        // its filters apply to the selected freight rows.
        group.add(new Restriction(IRestriction.IN, "frete.idFrete", query.getQueryObject()));

        return this;
    }
}
