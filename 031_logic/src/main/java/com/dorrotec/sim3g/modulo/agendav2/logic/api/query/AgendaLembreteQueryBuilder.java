package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;

public class AgendaLembreteQueryBuilder extends QueryBuilder<AgendaLembreteQueryBuilder> {

    /**
     * Passes AND, the value and() uses, so restrictions are combined with AND by default.
     */
    public AgendaLembreteQueryBuilder() {
        super(AgendaLembrete.class, IRestriction.AND);
    }

    public AgendaLembreteQueryBuilder(int restricao) {
        super(AgendaLembrete.class, restricao);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador AND embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaLembreteQueryBuilder and() {
        return new AgendaLembreteQueryBuilder(IRestriction.AND);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador OR embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaLembreteQueryBuilder or() {
        return new AgendaLembreteQueryBuilder(IRestriction.OR);
    }
    
    /**
     * Combined with usuario() through the group's operator. Under and() both must match, and under
     * or() either one is enough.
     */
    public AgendaLembreteQueryBuilder agendamento(long agenda) {
        group.add(new Restriction(IRestriction.EQ, "agenda.idAgenda", agenda));
        return this;
    }
    
    /**
     * Filters on usuario.idUsuario, adding to any agenda restriction already in the group.
     */
    public AgendaLembreteQueryBuilder usuario(long usuario) {
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        return this;
    }
    
}
