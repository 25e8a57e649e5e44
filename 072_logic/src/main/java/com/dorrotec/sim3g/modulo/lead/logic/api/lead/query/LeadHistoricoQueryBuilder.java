package com.dorrotec.sim3g.modulo.lead.logic.api.lead.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;

public class LeadHistoricoQueryBuilder extends QueryBuilder<LeadHistoricoQueryBuilder> {
	
	// ***************************************************************************************************************
	// CONSTRUTOR
	// ***************************************************************************************************************	
	public LeadHistoricoQueryBuilder() {
		super(LeadHistorico.class, IRestriction.AND);
	}

	public LeadHistoricoQueryBuilder(int restricao) {
		super(LeadHistorico.class, restricao);
	}
	
	/**
	 * and() and or() differ only in the restriction code handed to the superclass: AND and OR. The
	 * no-argument constructor uses AND, like and().
	 */
	public static LeadHistoricoQueryBuilder and() {
		return new LeadHistoricoQueryBuilder(IRestriction.AND);
	}
	
	public static LeadHistoricoQueryBuilder or() {
		return new LeadHistoricoQueryBuilder(IRestriction.OR);
	}

	// ***************************************************************************************************************
	// FILTROS
	// ***************************************************************************************************************
	public LeadHistoricoQueryBuilder lead(Long idLead) {
		// A null id does not filter by lead. It adds IS_NULL on "leadHistorico" with no value, a
		// different property path from the non-null branch.
		if (idLead == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "leadHistorico", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "lead.idLead", idLead));
		}
		return this;
	}
	
}
