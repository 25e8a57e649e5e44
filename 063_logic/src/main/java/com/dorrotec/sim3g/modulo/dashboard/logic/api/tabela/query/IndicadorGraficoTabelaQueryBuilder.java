/*
 * Builds query restrictions for IndicadorGraficoTabela records. The static and() and or() methods
 * set how the added restrictions are combined. Each filter method appends one restriction to the
 * inherited group and returns the same builder, so calls can be chained. Filters cover the owning
 * indicator, permission-based visibility through a subquery, and the text flag.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorpermissao.query.IndicadorPermissaoQueryBuilder;

/**
 * Classe de montagem de consulta das tabelas dos gráficos.
 */
public class IndicadorGraficoTabelaQueryBuilder extends QueryBuilder<IndicadorGraficoTabelaQueryBuilder> {
    /**
     * Private, so instances come only from and() or or(), which always supply a valid combination
     * mode.
     */
    private IndicadorGraficoTabelaQueryBuilder(final int restricao) {
        super(IndicadorGraficoTabela.class, restricao);
    }

    public static IndicadorGraficoTabelaQueryBuilder and() {
        return new IndicadorGraficoTabelaQueryBuilder(IRestriction.AND);
    }

    public static IndicadorGraficoTabelaQueryBuilder or() {
        return new IndicadorGraficoTabelaQueryBuilder(IRestriction.OR);
    }

    public IndicadorGraficoTabelaQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
        // A null or unsaved identity still adds a restriction: it matches rows with no indicator
        // instead of dropping the filter.
        if (indicador == null || indicador.isNew()) {
            group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
        }

        return this;
    }

    public IndicadorGraficoTabelaQueryBuilder indicadorPermissao(IndicadorPermissaoQueryBuilder query) {
        if (query != null) {
            // Adds a projection to the caller's permission query so that it yields table
            // references; the IN then keeps only rows whose id is among them. A null query adds
            // nothing.
            query.addProjection("indicadorGraficoTabela");
            group.add(new Restriction(IRestriction.IN, "idIndicadorGraficoTabela", query.getQueryObject()));
        }

        return this;
    }

    public IndicadorGraficoTabelaQueryBuilder idnTexto(boolean isTexto) {
        if (isTexto) {
            // The flag is compared as a byte, 1 for text and 0 otherwise, so the false case does
            // not match rows with a null flag.
            group.add(new Restriction(IRestriction.EQ, "idnTexto", (byte) 1));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idnTexto", (byte) 0));
        }

        return this;
    }
}
