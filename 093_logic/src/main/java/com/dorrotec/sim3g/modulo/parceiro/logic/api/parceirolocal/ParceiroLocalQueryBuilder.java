/*
 * Builds query restrictions for ParceiroLocal records. Each filter method adds one Restriction to
 * the inherited group and returns the same builder, so calls can be chained. The added
 * restrictions are joined by the AND or OR type fixed in the constructor.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;

public class ParceiroLocalQueryBuilder extends QueryBuilder<ParceiroLocalQueryBuilder> {

	public ParceiroLocalQueryBuilder() {
		// The no-argument form groups with AND, the same grouping as and().
		this(IRestriction.AND);
	}

	/**
	 * @param type tipo do agrupamento (IRestriction.AND ou IRestriction.OR)
	 */
	public ParceiroLocalQueryBuilder(int type) {
		// Fixes ParceiroLocal as the queried entity, and type decides how every restriction added
		// later is combined.
		super(ParceiroLocal.class, type);
	}

	/**
	 * Define uma condição AND.
	 */
	public static ParceiroLocalQueryBuilder and() {
		return new ParceiroLocalQueryBuilder(IRestriction.AND);
	}

	/**
	 * Define uma condição OR.
	 */
	public static ParceiroLocalQueryBuilder or() {
		return new ParceiroLocalQueryBuilder(IRestriction.OR);
	}

	public ParceiroLocalQueryBuilder cliente(Identity<ClienteEntity> id) {
		// sem cliente válido, filtra pelos registros sem parceiro
		if (id != null && !id.isNew()) {
			// Only a saved identity becomes an equality filter; an identity whose isNew is true
			// takes the else branch just as null does.
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", id.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IN, "parceiro", null));
		}
		return this;
	}
	
	public ParceiroLocalQueryBuilder local(Identity<LocalAggregate> id) {
		// id must not be null, since longValue is called on it directly and, unlike cliente, there
		// is no fallback branch.
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", id.longValue()));
		return this;
	}

	public ParceiroLocalQueryBuilder local(QueryObject local) {
		// The QueryObject acts as a sub-query whose results must contain local.idLocal.
		group.add(new Restriction(IRestriction.IN, "local.idLocal", local));
		return this;
	}	
	
	public ParceiroLocalQueryBuilder transportador() {
		ParceiroQueryBuilder pqb = new ParceiroQueryBuilder();
		pqb.sglTipoParceiroAtivo("TRA");
		
		// Keeps rows whose partner id is returned by a nested partner query filtered by
		// sglTipoParceiroAtivo with the code "TRA".
		group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", pqb.getQueryObject()));
		return this;
	}	
}
