/*
 * Builds filters for querying FreteAdicional records, with every restriction added to one group
 * that is joined by AND or OR as chosen at construction. Callers create a builder through a
 * constructor or the and()/or() factories, then chain the filter methods, each of which appends
 * one restriction and returns the same builder. Most filters compare one property path to a value.
 * localUFDestino instead nests two subqueries so the match is made on the federative unit reached
 * from a Local.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.sim3g.entity.api.model.Local;

public class FreteAdicionalQueryBuilder extends QueryBuilder<IQueryBuilder> {

	/**
	 * The no-argument form joins all added restrictions with AND.
	 */
	public FreteAdicionalQueryBuilder() {
		this(IRestriction.AND);
	}

	public FreteAdicionalQueryBuilder(int groupType) {
		super(FreteAdicional.class, groupType);
	}

	public static FreteAdicionalQueryBuilder and() {
		return new FreteAdicionalQueryBuilder(IRestriction.AND);
	}

	public static FreteAdicionalQueryBuilder or() {
		return new FreteAdicionalQueryBuilder(IRestriction.OR);
	}

	public FreteAdicionalQueryBuilder sglTipoFreteAdicional(String sglTipoFrete) {
		group.add(new Restriction(IRestriction.EQ, "tipoFreteAdicional.sglTipoFreteAdicional", sglTipoFrete));
		return this;
	}

	/**
	 * Matches on the branch Local's idLocal; a null idFilial throws NullPointerException at
	 * longValue().
	 */
	public FreteAdicionalQueryBuilder filial(Identity<?> idFilial) {
		group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilial.longValue()));
		return this;
	}

	/**
	 * Resolves the destination Local to its federative unit in three steps: the inner query
	 * projects the cidade of the Local with this id, the middle query projects the
	 * unidadeFederativa of the cities in that set, and the outer restriction keeps freights whose
	 * destination unit id is in that result.
	 */
	public FreteAdicionalQueryBuilder localUFDestino(Identity<?> localDestino) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", localDestino.longValue()));
		subQueryLocal.addProjection("cidade");

		QueryObject subQueryCidade = new QueryObject(Cidade.class);
		subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade", subQueryLocal));
		subQueryCidade.addProjection("unidadeFederativa");

		group.add(new Restriction(IRestriction.IN, "unidadeFedDestino.idUnidadeFederativa", subQueryCidade));
		return this;
	}

	/**
	 * Compares the destination city id directly, unlike localUFDestino, which goes through Local
	 * and Cidade.
	 */
	public FreteAdicionalQueryBuilder cidadeDestino(Identity<?> idCidade) {
		group.add(new Restriction(IRestriction.EQ, "cidadeDestino.idCidade", idCidade.longValue()));
		return this;
	}

}
