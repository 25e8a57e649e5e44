/*
 * Builds queries over ParceiroLocal records, combining its restrictions in one group with AND or
 * OR, as chosen when the builder is created. local and cliente each add an IN restriction whose
 * subquery comes from another builder, so links can be filtered by criteria on locals or on
 * clients.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;

public class ClienteLocalQueryBuilder extends QueryBuilder<ClienteLocalQueryBuilder> {

	// IRestriction.AND agrupa as restrições com AND, IRestriction.OR com OR
	public ClienteLocalQueryBuilder() {
		super(ParceiroLocal.class,IRestriction.AND);
	}
	
	public ClienteLocalQueryBuilder(int type) {
		super(ParceiroLocal.class,type);
	}
	
	public ClienteLocalQueryBuilder local(LocalQueryBuilder local) {
		// Keeps links whose local.idLocal is in the result of the local builder's query; returning
		// this lets calls chain.
		this.group.add(new Restriction(IRestriction.IN, "local.idLocal", local.getQueryObject()));
		return this;
	}
	
	public ClienteLocalQueryBuilder cliente(ClienteQueryBuilder cliente) {
		this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", cliente.getQueryObject()));
		return this;
	}

	/**
	 * Builder whose restrictions combine with AND; or() builds an OR group, which combines them with
	 * OR.
	 */
	public static ClienteLocalQueryBuilder and(){
		return new ClienteLocalQueryBuilder(IRestriction.AND);
	}
	public static ClienteLocalQueryBuilder or(){
		return new ClienteLocalQueryBuilder(IRestriction.OR);
	}
}
