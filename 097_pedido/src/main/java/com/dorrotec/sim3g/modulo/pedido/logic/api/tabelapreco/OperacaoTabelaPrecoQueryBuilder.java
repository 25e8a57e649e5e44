/*
 * Builds restrictions over OperacaoTabelaPreco rows by operation code, price table key and a
 * quantity that must fall within the row's range. The group is AND by default. Each method appends
 * to the inherited group and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;

import java.math.BigDecimal;

public class OperacaoTabelaPrecoQueryBuilder extends QueryBuilder<OperacaoTabelaPrecoQueryBuilder> {

    public OperacaoTabelaPrecoQueryBuilder() {
        this(IRestriction.AND);
    }

    public OperacaoTabelaPrecoQueryBuilder(int groupType) {
        super(OperacaoTabelaPreco.class, groupType);
    }

    public static OperacaoTabelaPrecoQueryBuilder and() {
        return new OperacaoTabelaPrecoQueryBuilder(IRestriction.AND);
    }

    public OperacaoTabelaPrecoQueryBuilder sglOperacao(String sglOperacao) {
        this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
        return this;
    }

    public OperacaoTabelaPrecoQueryBuilder tabelaPreco(long pk) {
        this.group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", pk));
        return this;
    }

    /**
     * Example: quantity 10 matches a row with minimum 5 and maximum 10 because both bounds are
     * inclusive, while 4 or 11 does not.
     */
    public OperacaoTabelaPrecoQueryBuilder faixaQuantidadeMinimoOuMaximo(BigDecimal quantidade) {
       this.group.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
       this.group.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
        return this;
    }
}
