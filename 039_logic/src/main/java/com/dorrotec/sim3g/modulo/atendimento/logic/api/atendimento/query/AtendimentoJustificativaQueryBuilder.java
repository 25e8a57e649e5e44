/*
 * Builds queries over AtendimentoJustificativa records, filtering by one atendimento or a set of
 * them, with restrictions combined in the group type given at construction.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;

import java.util.Set;

public class AtendimentoJustificativaQueryBuilder extends QueryBuilder<AtendimentoJustificativaQueryBuilder> {

	public AtendimentoJustificativaQueryBuilder() {
		// There is no or() factory here. Both the default constructor and and() use the AND group.
		super(AtendimentoJustificativa.class, IRestriction.AND);
	}
	
	public AtendimentoJustificativaQueryBuilder(int groupType) {
		super(AtendimentoJustificativa.class, groupType);
	}

	public static AtendimentoJustificativaQueryBuilder and() {
		return new AtendimentoJustificativaQueryBuilder(IRestriction.AND);
	}

	/**
	 * The set must not be null. An empty set adds no restriction, so every justification passes
	 * this filter rather than none.
	 */
	public AtendimentoJustificativaQueryBuilder atendimentos(Set<Long> idsAtendimentos) {
		if (idsAtendimentos.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "atendimento.idAtendimento", idsAtendimentos));
		return this;
	}

	public AtendimentoJustificativaQueryBuilder atendimento(Long idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
		return this;
	}

	
	
	
}
