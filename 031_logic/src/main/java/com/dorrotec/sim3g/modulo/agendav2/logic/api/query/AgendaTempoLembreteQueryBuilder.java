package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;

/**
 * Builder of restrictions on TempoLembrete. The no-arg constructor uses AND, the same group type
 * and() passes.
 */
public class AgendaTempoLembreteQueryBuilder extends QueryBuilder<AgendaTempoLembreteQueryBuilder> {

	public AgendaTempoLembreteQueryBuilder() {
		super(TempoLembrete.class, IRestriction.AND);
	}

	public AgendaTempoLembreteQueryBuilder(int restricao) {
		super(TempoLembrete.class, restricao);
	}

	public static AgendaTempoLembreteQueryBuilder and() {
		return new AgendaTempoLembreteQueryBuilder(IRestriction.AND);
	}

	public static AgendaTempoLembreteQueryBuilder or() {
		return new AgendaTempoLembreteQueryBuilder(IRestriction.OR);
	}

	public AgendaTempoLembreteQueryBuilder idnPadrao(byte idnPadrao) {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao));
		return this;
	}

	/**
	 * Uses LE, the comparator dataFim gets in vigencia.
	 */
	public AgendaTempoLembreteQueryBuilder tempoAte(long tempo) {
		group.add(new Restriction(IRestriction.LE, "tempo", tempo));
		return this;
	}

}
