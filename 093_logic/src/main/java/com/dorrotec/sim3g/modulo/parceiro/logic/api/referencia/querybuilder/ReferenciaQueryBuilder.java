/*
 * Builds restrictions on LocalReferencia for queries. Each filter method adds one Restriction to
 * the inherited group and returns the same builder, so calls can be chained. The group type given
 * at construction decides how those restrictions combine.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/***************************************************************************************************
 * Classe construida para agrupar metodos que serao utilizados nas diversas consultas utilizando a *
 * entidade LocalReferencia e suas associações. *
 **************************************************************************************************/
public class ReferenciaQueryBuilder extends QueryBuilder<ReferenciaQueryBuilder> {

	/**
	 * Defaults to an AND group, so every chained filter must match.
	 */
	public ReferenciaQueryBuilder() {
		this(IRestriction.AND);
	}

	public ReferenciaQueryBuilder(int groupType) {
		super(LocalReferencia.class, groupType);
	}

	@Override
	public ReferenciaQueryBuilder somenteAtivos() {
		// Active rows are those whose idnAtivo holds the byte 1.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));

		return this;
	}

	// Metodos para filtrar por associações

	public ReferenciaQueryBuilder local(Identity<LocalAggregate> local) {
		// local must not be null, because longValue is called on it; its value is compared with
		// the id of the associated local.
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		return this;
	}

}
