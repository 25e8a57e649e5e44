package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;

/**
 * Builder of restrictions on TempoLembrete. The no-arg constructor uses code 1, the same code
 * and() passes.
 */
public class AgendaTempoLembreteQueryBuilder extends QueryBuilder<AgendaTempoLembreteQueryBuilder> {

	public AgendaTempoLembreteQueryBuilder() {
		super(TempoLembrete.class, 1);
	}

	public AgendaTempoLembreteQueryBuilder(int restricao) {
		super(TempoLembrete.class, restricao);
	}

	public static AgendaTempoLembreteQueryBuilder and() {
		return new AgendaTempoLembreteQueryBuilder(1);
	}

	public static AgendaTempoLembreteQueryBuilder or() {
		return new AgendaTempoLembreteQueryBuilder(2);
	}

	public AgendaTempoLembreteQueryBuilder idnPadrao(byte idnPadrao) {
		group.add(new Restriction(3, "idnPadrao", idnPadrao));
		return this;
	}

	/**
	 * Uses code 10, the code dataFim gets in vigencia.
	 */
	public AgendaTempoLembreteQueryBuilder tempoAte(long tempo) {
		group.add(new Restriction(10, "tempo", tempo));
		return this;
	}

}
