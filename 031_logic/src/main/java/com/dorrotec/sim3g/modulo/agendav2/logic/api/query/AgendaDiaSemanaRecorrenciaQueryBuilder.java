package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;

public class AgendaDiaSemanaRecorrenciaQueryBuilder extends QueryBuilder<AgendaDiaSemanaRecorrenciaQueryBuilder> {

    /**
     * Passes AND, the value and() uses, so restrictions are combined with AND by default.
     */
    public AgendaDiaSemanaRecorrenciaQueryBuilder() {
        super(DiaSemanaRecorrencia.class, IRestriction.AND);
    }

    /**
     * restricao is passed through unchecked. and() uses AND and or() uses OR.
     */
    public AgendaDiaSemanaRecorrenciaQueryBuilder(int restricao) {
        super(DiaSemanaRecorrencia.class, restricao);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador AND embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaDiaSemanaRecorrenciaQueryBuilder and() {
        return new AgendaDiaSemanaRecorrenciaQueryBuilder(IRestriction.AND);
    }

    /**
     * Cria um builder com a construcao de restricoes com o operador OR embutido,
     * facilitando a leitura (fluent interface).
     *
     * @return Instancia deste Builder.
     */
    public static AgendaDiaSemanaRecorrenciaQueryBuilder or() {
        return new AgendaDiaSemanaRecorrenciaQueryBuilder(IRestriction.OR);
    }
    
    /**
     * Cria um filtro utilizando a restricao "igual a" considerando o campo
     * AgendaRecorrencia da origem.
     *
     * @param recorrencia
     */
    public AgendaDiaSemanaRecorrenciaQueryBuilder recorrencia(long recorrencia) {
    	// Adds to the group rather than replacing, so several recurrences only make sense with
    	// or().
    	group.add(new Restriction(IRestriction.EQ, "agendaRecorrencia.idAgendaRecorrencia", recorrencia));
        return this;
    }
}
