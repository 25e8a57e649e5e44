package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;

public class AgendaDespesaQueryBuilder extends QueryBuilder<AgendaDespesaQueryBuilder> {

    /**
     * Passes AND, the value and() uses, so a builder made this way combines its restrictions with
     * AND.
     */
    public AgendaDespesaQueryBuilder() {
        super(AgendaDespesa.class, IRestriction.AND);
    }

    public AgendaDespesaQueryBuilder(int restricao) {
        super(AgendaDespesa.class, restricao);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador AND embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaDespesaQueryBuilder and() {
        return new AgendaDespesaQueryBuilder(IRestriction.AND);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador OR embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaDespesaQueryBuilder or() {
        return new AgendaDespesaQueryBuilder(IRestriction.OR);
    }

    /**
     * Filters on agenda.idAgenda. Repeated calls add further restrictions, joined by the operator
     * chosen at construction.
     */
    public AgendaDespesaQueryBuilder agendamento(long agenda) {
        group.add(new Restriction(IRestriction.EQ, "agenda.idAgenda", agenda));
        return this;
    }
}
