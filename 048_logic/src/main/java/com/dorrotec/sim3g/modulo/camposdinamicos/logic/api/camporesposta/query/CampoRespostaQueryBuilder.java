package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.camporesposta.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;

import java.util.Set;

public class CampoRespostaQueryBuilder extends QueryBuilder<CampoRespostaQueryBuilder> {

	/**
	 * Same group type as and().
	 */
	public CampoRespostaQueryBuilder() {
		super(CampoResposta.class, 1);
	}

	public CampoRespostaQueryBuilder(int restricao) {
		super(CampoResposta.class, restricao);
	}

	public static CampoRespostaQueryBuilder and() {
		return new CampoRespostaQueryBuilder(1);
	}

	public static CampoRespostaQueryBuilder or() {
		return new CampoRespostaQueryBuilder(2);
	}

	public CampoRespostaQueryBuilder campo(long idCampo) {
		group.add(new Restriction(3, "campo.idCampo", idCampo));
		return this;
	}

	public CampoRespostaQueryBuilder idCampoOpcaoFixo(long idCampoOpcaoFixo) {
		group.add(new Restriction(3, "campoOpcaoFixo.idCampoOpcaoFixo", idCampoOpcaoFixo));
		return this;
	}

	public CampoRespostaQueryBuilder campo(Set<Long> idCampo) {
		group.add(new Restriction(12, "campo.idCampo", idCampo));
		return this;
	}

	public CampoRespostaQueryBuilder parceiro(long idParceiro) {
		group.add(new Restriction(3, "parceiro.idParceiro", idParceiro));
		return this;
	}
	
	public CampoRespostaQueryBuilder parceiros(Set<Long> idParceiros) {
		group.add(new Restriction(12, "parceiro.idParceiro", idParceiros));
		return this;
	}

	public CampoRespostaQueryBuilder lead(long idLead) {
		group.add(new Restriction(3, "lead.idLead", idLead));
		return this;
	}

	public CampoRespostaQueryBuilder local(long idLocal) {
		group.add(new Restriction(3, "local.idLocal", idLocal));
		return this;
	}

	public CampoRespostaQueryBuilder demanda(long idDemanda) {
		group.add(new Restriction(3, "demanda.idDemanda", idDemanda));
		return this;
	}

	/**
	 * Always filters the fixed property idPkOrigem; use the two-argument overload for any other
	 * path.
	 */
	public CampoRespostaQueryBuilder pkOrigem(long idPkOrigem) {
		group.add(new Restriction(3, "idPkOrigem", idPkOrigem));
		return this;
	}

	/**
	 * The property path comes from the caller, so one method serves any origin column; the value
	 * must fit that property's type.
	 */
	public CampoRespostaQueryBuilder pkOrigem(String campo, long idPkOrigem) {
		group.add(new Restriction(3, campo, idPkOrigem));
		return this;
	}

	public CampoRespostaQueryBuilder contatoPessoa(long idCompatoPessoa) {
		group.add(new Restriction(3, "contatoPessoa.idContatoPessoa", idCompatoPessoa));
		return this;
	}

	/**
	 * Uses restriction type 16 on the set, where campo(Set) and parceiros(Set) use type 12.
	 */
	public CampoRespostaQueryBuilder notInCampoResposta(Set<Long> idsCampoResposta) {
		group.add(new Restriction(16, "idCampoResposta", idsCampoResposta));
		return this;
	}

	public CampoRespostaQueryBuilder chaveCampo(String chaveCampo) {
		group.add(new Restriction(3, "campo.chave", chaveCampo));
		return this;
	}

}
