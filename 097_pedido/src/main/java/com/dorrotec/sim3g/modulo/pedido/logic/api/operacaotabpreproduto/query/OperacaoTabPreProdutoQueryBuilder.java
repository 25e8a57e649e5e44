/*
 * Builds query filters over OperacaoTabPreProduto rows. Each filter method appends one restriction
 * to the inherited group and returns the same builder, so calls can be chained. Whether that group
 * combines its restrictions with AND or OR is fixed when the builder is constructed, and the
 * no-argument constructor picks AND.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabpreproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;

import java.util.Set;

public class OperacaoTabPreProdutoQueryBuilder extends QueryBuilder<OperacaoTabPreProdutoQueryBuilder> {

    public OperacaoTabPreProdutoQueryBuilder() {
        this(IRestriction.AND);
    }

    public OperacaoTabPreProdutoQueryBuilder(int groupType) {
        super(OperacaoTabPreProduto.class, groupType);
    }

    public static OperacaoTabPreProdutoQueryBuilder and() {
        return new OperacaoTabPreProdutoQueryBuilder(IRestriction.AND);
    }

    public static OperacaoTabPreProdutoQueryBuilder or() {
        return new OperacaoTabPreProdutoQueryBuilder(IRestriction.OR);
    }

    /**
     * Adds an IN restriction on the linked price-table-product id, passing the set through as
     * given with no null or empty check.
     */
    public OperacaoTabPreProdutoQueryBuilder tabelaPrecoProduto(Set<Long> idTabelaPrecoProdutos) {
        this.group.add(new Restriction(IRestriction.IN, "tabelaPrecoProduto.idTabelaPrecoProduto", idTabelaPrecoProdutos));
        return this;
    }

    public OperacaoTabPreProdutoQueryBuilder sglOperacao(final String sglOperacao) {
        this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
        return this;
    }

    /**
     * Matches any of several operation codes. The codes become EQ restrictions in a separate OR
     * builder, and this query's id is then restricted to the ids that sub-query selects. For
     * example, codes {A, B} yield id IN (rows where sglOperacao = A OR sglOperacao = B). A null or
     * empty set adds nothing, so the operation code is left unfiltered.
     */
    public OperacaoTabPreProdutoQueryBuilder sglOperacoes(final Set<String> sgls) {
        if (sgls != null && !sgls.isEmpty()) {
            OperacaoTabPreProdutoQueryBuilder subQuery = or();
            for (String sgl : sgls) {
                subQuery.sglOperacao(sgl);
            }
            this.group.add(new Restriction(IRestriction.IN, "idOperacaoTabPreProduto", subQuery.getQueryObject()));
        }
        return this;
    }
}
