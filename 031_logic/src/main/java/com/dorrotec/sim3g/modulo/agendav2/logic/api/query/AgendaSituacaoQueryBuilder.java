/*
 * Builds restrictions on AgendaSituacao. Each method adds one equality to the inherited group and
 * returns this, so filters can be chained under the combinator chosen at construction.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;

/**
 * Builder of restrictions on AgendaSituacao. The no-arg constructor uses AND, the same group type
 * and() passes.
 */
public class AgendaSituacaoQueryBuilder extends QueryBuilder<AgendaSituacaoQueryBuilder> {

	public AgendaSituacaoQueryBuilder() {
        super(AgendaSituacao.class, IRestriction.AND);
	}

	public AgendaSituacaoQueryBuilder(int restricao) {
		super(AgendaSituacao.class, restricao);
	}

	public static AgendaSituacaoQueryBuilder and() {
		return new AgendaSituacaoQueryBuilder(IRestriction.AND);
	}

	public static AgendaSituacaoQueryBuilder or() {
		return new AgendaSituacaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Compares the idnPadrao flag to the given byte with no range check, so any byte value is
	 * passed through.
	 */
	public AgendaSituacaoQueryBuilder idnPadrao(byte idnPadrao) {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao));
		return this;
	}
	
	/**
	 * An exact match on sglAgendaSituacao; the argument is not null-checked.
	 */
	public AgendaSituacaoQueryBuilder sglAgendaSituacao(String sglAgendaSituacao) {
		group.add(new Restriction(IRestriction.EQ, "sglAgendaSituacao", sglAgendaSituacao));
		return this;
	}

}
