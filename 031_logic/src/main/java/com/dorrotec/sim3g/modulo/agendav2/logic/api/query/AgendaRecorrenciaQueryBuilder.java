/*
 * Builds restrictions on AgendaRecorrencia for the DAO query layer. Conditions are added to the
 * inherited group, and each call returns this so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

/**
 * Builder of restrictions on AgendaRecorrencia. The no-arg constructor uses AND, as and() does.
 */
public class AgendaRecorrenciaQueryBuilder extends QueryBuilder<AgendaRecorrenciaQueryBuilder> {

	public AgendaRecorrenciaQueryBuilder() {
        super(AgendaRecorrencia.class, IRestriction.AND);
	}

	public AgendaRecorrenciaQueryBuilder(int restricao) {
		super(AgendaRecorrencia.class, restricao);
	}

	public static AgendaRecorrenciaQueryBuilder and() {
		return new AgendaRecorrenciaQueryBuilder(IRestriction.AND);
	}

	public static AgendaRecorrenciaQueryBuilder or() {
		return new AgendaRecorrenciaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Matches recurrence rows that belong to the agenda with this id, through the agenda
	 * association.
	 */
	public AgendaRecorrenciaQueryBuilder agenda(long agenda) {
		group.add(new Restriction(IRestriction.EQ, "agenda.idAgenda", agenda));
		return this;
	}

}
