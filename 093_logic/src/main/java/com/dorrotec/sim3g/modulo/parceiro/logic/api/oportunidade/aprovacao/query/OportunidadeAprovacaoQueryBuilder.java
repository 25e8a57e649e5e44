/*
 * Fluent builder of query restrictions on OportunidadeAprovacao. Each method appends one
 * restriction to the inherited group and returns the same builder, so calls chain and combine
 * under the AND or OR mode chosen at construction. Property paths reach through relations such as
 * oportunidade, tipoSituacaoAprovacao and cota, and the array form of chave nests an OR
 * sub-builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;

import java.util.Set;

public class OportunidadeAprovacaoQueryBuilder extends QueryBuilder<OportunidadeAprovacaoQueryBuilder> {

	/**
	 * The AND group is used by the no-arg constructor and and(); or() uses OR.
	 */
	public OportunidadeAprovacaoQueryBuilder(int groupType) {
		super(OportunidadeAprovacao.class, groupType);
	}

	public OportunidadeAprovacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	

	public static OportunidadeAprovacaoQueryBuilder or() {
		return new OportunidadeAprovacaoQueryBuilder(IRestriction.OR);
	}

	public static OportunidadeAprovacaoQueryBuilder and() {
		return new OportunidadeAprovacaoQueryBuilder(IRestriction.AND);
	}

	public OportunidadeAprovacaoQueryBuilder oportunidade(long oportunidade) {
		this.group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", oportunidade));
		return this;
	}

	public OportunidadeAprovacaoQueryBuilder oportunidade(Identity<IOportunidadeAggregate> oportunidade) {
		// A null Identity throws NullPointerException at longValue.
		this.group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", oportunidade.longValue()));
		return this;
	}

	public OportunidadeAprovacaoQueryBuilder sglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", sglTipoSituacaoAprovacao));
		return this;
	}
	
	/**
	 * Matches when the situation type's id is among the ids in the set.
	 */
	public OportunidadeAprovacaoQueryBuilder idsTipoSituacaoAprovacao(Set<Long> sglTipoSituacaoAprovacao) {
		this.group.add(new Restriction(IRestriction.IN, "tipoSituacaoAprovacao.idTipoSituacaoAprovacao", sglTipoSituacaoAprovacao));
		return this;
	}

	public OportunidadeAprovacaoQueryBuilder chave(String chave) {
		this.group.add(new Restriction(IRestriction.EQ, "chave", chave));
		return this;
	}

	/**
	 * Builds an OR group with one chave restriction per element and adds its query object under
	 * IN on idOportunidadeAprovacao.
	 */
	public OportunidadeAprovacaoQueryBuilder chave(String[] chave) {
		// A separate OR builder makes the keys alternatives even when this builder groups with
		// AND; the result then joins this group as a single restriction.
		OportunidadeAprovacaoQueryBuilder or = or();

		for (String k : chave) {
			or.chave(k);
		}

		this.group.add(new Restriction(IRestriction.IN, "idOportunidadeAprovacao", or.getQueryObject()));

		return this;
	}

	public OportunidadeAprovacaoQueryBuilder numeroOportunidade(String numeroOportunidade) {
		this.group.add(new Restriction(IRestriction.EQ, "oportunidade.numeroOportunidade", numeroOportunidade));
		return this;
	}

	public OportunidadeAprovacaoQueryBuilder numeroCota(String numeroCota) {
		this.group.add(new Restriction(IRestriction.EQ, "cota.numeroCota", numeroCota));
		return this;
	}

	/**
	 * Compares the entity's own sglTipoAprovacao property, not a path through tipoAprovacao.
	 */
	public OportunidadeAprovacaoQueryBuilder sglTipoAprovacao(String sglTipoAprovacao) {
		this.group.add(new Restriction(IRestriction.EQ, "sglTipoAprovacao", sglTipoAprovacao));
		return this;
	}

	/**
	 * Keeps only approvals that are linked to a TipoAprovacao.
	 */
	public OportunidadeAprovacaoQueryBuilder tipoAprovacaoNotNull() {
		this.group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoAprovacao", null));
		return this;
	}

	public OportunidadeAprovacaoQueryBuilder idOportunidadeAprovacao(Long idOportunidadeAprovacao) {
		this.group.add(new Restriction(IRestriction.EQ, "idOportunidadeAprovacao", idOportunidadeAprovacao));
		return this;
	}

	/**
	 * For restrictions that have no dedicated method; the restriction joins this builder's group
	 * under its AND or OR mode.
	 */
	public OportunidadeAprovacaoQueryBuilder addRestriction(Restriction r) {
		this.group.add(r);
		return this;
	}
}
