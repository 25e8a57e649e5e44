/*
 * Builds DAO queries over stored quota transfers, combining filters with AND or OR as chosen at
 * construction. Each filter method adds one equality restriction and returns the builder for
 * chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;

public class ControleCotaTransferenciaQueryBuilder extends QueryBuilder<ControleCotaTransferenciaQueryBuilder> {
	
	// Tipo de agrupamento: AND ou OR
	public ControleCotaTransferenciaQueryBuilder() {
		// Defaults to AND grouping.
		this(IRestriction.AND);
	}
	
	public ControleCotaTransferenciaQueryBuilder(int restrictionType) {
		super(ControleCotaTransfere.class, restrictionType);
	}
	
	public static ControleCotaTransferenciaQueryBuilder and() {
		return new ControleCotaTransferenciaQueryBuilder(IRestriction.AND);
	}
	
	public static ControleCotaTransferenciaQueryBuilder or() {
		return new ControleCotaTransferenciaQueryBuilder(IRestriction.OR);
	}
	
	public ControleCotaTransferenciaQueryBuilder origem(Identity<ControleCotaAggregate> cotaOrigem) {
		// Calls longValue on the identity, so the origin must not be null.
		group.add(new Restriction(IRestriction.EQ, "controleCotaOrigem.idControleCota", cotaOrigem.longValue()));
		return this;
	}
	
	public ControleCotaTransferenciaQueryBuilder somentePendentes() {
		// Pending means a stored released flag of 0, the value the repository writes for
		// unreleased transfers.
		group.add(new Restriction(IRestriction.EQ, "idnLiberado", new Byte((byte)0)));
		return this;
	}
}
