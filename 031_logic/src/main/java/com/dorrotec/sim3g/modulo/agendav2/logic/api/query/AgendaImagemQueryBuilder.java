package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;

public class AgendaImagemQueryBuilder extends QueryBuilder<AgendaImagemQueryBuilder> {

    /**
     * Passes AND, the value and() uses, so restrictions are combined with AND by default.
     */
    public AgendaImagemQueryBuilder() {
        super(AgendaImagem.class, IRestriction.AND);
    }

    public AgendaImagemQueryBuilder(int restricao) {
        super(AgendaImagem.class, restricao);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador AND embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaImagemQueryBuilder and() {
        return new AgendaImagemQueryBuilder(IRestriction.AND);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador OR embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaImagemQueryBuilder or() {
        return new AgendaImagemQueryBuilder(IRestriction.OR);
    }
    
    /**
     * Filters on agenda.idAgenda. Repeated calls add further restrictions joined by the chosen
     * operator.
     */
    public AgendaImagemQueryBuilder agendamento(long agenda) {
        group.add(new Restriction(IRestriction.EQ, "agenda.idAgenda", agenda));
        return this;
    }
}
