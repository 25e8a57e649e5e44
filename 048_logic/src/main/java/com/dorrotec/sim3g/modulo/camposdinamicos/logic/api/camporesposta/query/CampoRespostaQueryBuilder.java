/*
 * Builds CampoResposta queries over the answers stored for dynamic fields. Every filter appends
 * one restriction to the inherited group and returns this. Single ids use EQ on a related entity's
 * id path, and sets use IN. The group type, AND by default or OR via or(), decides how the
 * restrictions combine.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.camporesposta.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;

import java.util.Set;

public class CampoRespostaQueryBuilder extends QueryBuilder<CampoRespostaQueryBuilder> {

	public CampoRespostaQueryBuilder() {
		super(CampoResposta.class, IRestriction.AND);
	}

	/**
	 * restricao is the group type passed on to QueryBuilder, such as IRestriction.AND or
	 * IRestriction.OR.
	 */
	public CampoRespostaQueryBuilder(int restricao) {
		super(CampoResposta.class, restricao);
	}

	public static CampoRespostaQueryBuilder and() {
		return new CampoRespostaQueryBuilder(IRestriction.AND);
	}

	public static CampoRespostaQueryBuilder or() {
		return new CampoRespostaQueryBuilder(IRestriction.OR);
	}

	public CampoRespostaQueryBuilder campo(long idCampo) {
		group.add(new Restriction(IRestriction.EQ, "campo.idCampo", idCampo));
		return this;
	}

	/**
	 * Matches answers that point to one fixed option through the campoOpcaoFixo relation.
	 */
	public CampoRespostaQueryBuilder idCampoOpcaoFixo(long idCampoOpcaoFixo) {
		group.add(new Restriction(IRestriction.EQ, "campoOpcaoFixo.idCampoOpcaoFixo", idCampoOpcaoFixo));
		return this;
	}

	public CampoRespostaQueryBuilder campo(Set<Long> idCampo) {
		group.add(new Restriction(IRestriction.IN, "campo.idCampo", idCampo));
		return this;
	}

	public CampoRespostaQueryBuilder parceiro(long idParceiro) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		return this;
	}
	
	public CampoRespostaQueryBuilder parceiros(Set<Long> idParceiros) {
		group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", idParceiros));
		return this;
	}

	public CampoRespostaQueryBuilder lead(long idLead) {
		group.add(new Restriction(IRestriction.EQ, "lead.idLead", idLead));
		return this;
	}

	public CampoRespostaQueryBuilder local(long idLocal) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;
	}

	public CampoRespostaQueryBuilder demanda(long idDemanda) {
		group.add(new Restriction(IRestriction.EQ, "demanda.idDemanda", idDemanda));
		return this;
	}

	/**
	 * Filters on the answer's own idPkOrigem column, unlike the origin filters that go through a
	 * relation.
	 */
	public CampoRespostaQueryBuilder pkOrigem(long idPkOrigem) {
		group.add(new Restriction(IRestriction.EQ, "idPkOrigem", idPkOrigem));
		return this;
	}

	/**
	 * The property path comes from the caller and is compared with EQ against the id, so it must
	 * name a property that exists on CampoResposta.
	 */
	public CampoRespostaQueryBuilder pkOrigem(String campo, long idPkOrigem) {
		group.add(new Restriction(IRestriction.EQ, campo, idPkOrigem));
		return this;
	}

	/**
	 * Matches on contatoPessoa.idContatoPessoa; the facade uses this for the CONTATO context.
	 */
	public CampoRespostaQueryBuilder contatoPessoa(long idCompatoPessoa) {
		group.add(new Restriction(IRestriction.EQ, "contatoPessoa.idContatoPessoa", idCompatoPessoa));
		return this;
	}

	/**
	 * Uses NOT_IN on the set, where campo(Set) and parceiros(Set) use IN.
	 */
	public CampoRespostaQueryBuilder notInCampoResposta(Set<Long> idsCampoResposta) {
		group.add(new Restriction(IRestriction.NOT_IN, "idCampoResposta", idsCampoResposta));
		return this;
	}

	/**
	 * Filters through the campo relation on the field's chave, so answers are found by field key
	 * instead of by id.
	 */
	public CampoRespostaQueryBuilder chaveCampo(String chaveCampo) {
		group.add(new Restriction(IRestriction.EQ, "campo.chave", chaveCampo));
		return this;
	}

}
