/*
 * Builds a query over CampoResposta by chaining filter methods. Each filter method appends one
 * Restriction on a property path to the inherited group and returns the same builder, so calls can
 * be strung together. The operator given to the superclass at construction, AND or OR, is what the
 * restrictions are joined with. All state lives in the builder, so one instance collects one
 * query.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CampoRespostaQueryBuilder extends QueryBuilder<CampoRespostaQueryBuilder>
{
	
	// The no-argument form passes AND, the same value that and() uses.
	public CampoRespostaQueryBuilder()
	{
		super(CampoResposta.class, IRestriction.AND);
	}
	
	// Accepts any IRestriction operator constant as the group combinator, though the factories
	// only ever pass AND or OR.
	public CampoRespostaQueryBuilder(int restricao)
	{
		super(CampoResposta.class, restricao);
	}
	
	public static CampoRespostaQueryBuilder and()
	{
		return new CampoRespostaQueryBuilder(IRestriction.AND);
	}
	
	// Uses OR where and() uses AND; this is the only difference between the two factories.
	public static CampoRespostaQueryBuilder or()
	{
		return new CampoRespostaQueryBuilder(IRestriction.OR);
	}
	
	// Matches through the associated campo by its idCampo; because the id is a primitive long, a
	// null id cannot be passed here.
	public CampoRespostaQueryBuilder campo(long idCampo)
	{
		group.add(new Restriction(IRestriction.EQ, "campo.idCampo", idCampo));
		return this;
	}
	
	public CampoRespostaQueryBuilder idCampoOpcaoFixo(long idCampoOpcaoFixo)
	{
		group.add(new Restriction(IRestriction.EQ, "campoOpcaoFixo.idCampoOpcaoFixo", idCampoOpcaoFixo));
		return this;
	}
	
	// Overloads campo(long) on the same path, but with a set of ids and IN instead of EQ.
	public CampoRespostaQueryBuilder campo(Set<Long> idCampo)
	{
		group.add(new Restriction(IRestriction.IN, "campo.idCampo", idCampo));
		return this;
	}
	
	public CampoRespostaQueryBuilder parceiro(long idParceiro)
	{
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		return this;
	}
	
	public CampoRespostaQueryBuilder parceiros(Set<Long> idParceiros)
	{
		group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", idParceiros));
		return this;
	}
	
	public CampoRespostaQueryBuilder lead(long idLead)
	{
		group.add(new Restriction(IRestriction.EQ, "lead.idLead", idLead));
		return this;
	}
	
	public CampoRespostaQueryBuilder local(long idLocal)
	{
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;
	}
	
	public CampoRespostaQueryBuilder contatoPessoa(long idContatoPessoa)
	{
		group.add(new Restriction(IRestriction.EQ, "contatoPessoa.idContatoPessoa",
				idContatoPessoa));
		return this;
	}
	
	// Excludes answers whose own primary key is in the set. Unlike the other filters, this one
	// targets the CampoResposta id itself rather than an association.
	public CampoRespostaQueryBuilder notInCampoResposta(Set<Long> idsCampoResposta)
	{
		group.add(new Restriction(IRestriction.NOT_IN, "idCampoResposta", idsCampoResposta));
		return this;
	}
	
	// Filters on the campo's chave string rather than its id; a null chaveCampo is handed to the
	// Restriction as it is.
	public CampoRespostaQueryBuilder chaveCampo(String chaveCampo) {
		group.add(new Restriction(IRestriction.EQ, "campo.chave", chaveCampo));
		return this;
	}

}
