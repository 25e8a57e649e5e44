/*
 * Builds restriction groups for LocalTelefone queries, which
 * LocalTelefoneEntityRepository.buscaListComboTO runs via getQueryObject. Each method adds one
 * equality restriction and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;

/**
 * Builder of LocalTelefone restrictions. The no-arg constructor uses the AND group.
 */
public class LocalTelefoneQueryBuilder extends QueryBuilder<LocalTelefoneQueryBuilder> {
	
	public LocalTelefoneQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public LocalTelefoneQueryBuilder(int groupType) {
		super(LocalTelefone.class, groupType);
	}
	
	/**
	 * Takes the raw parceiro key as a primitive long rather than an Identity, so there is no
	 * object to be null here.
	 */
	public LocalTelefoneQueryBuilder parceiro(long parceiro) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro));
		return (this);
	}

	public LocalTelefoneQueryBuilder local(long local) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
		return (this);
	}
	
}
