/*
 * Builds the restriction tree for querying OperacaoProdutoUF records. Each public filter method
 * appends one restriction or nested group to the inherited group and returns the same builder, so
 * calls can be chained. The group type given to the constructor decides how those appended filters
 * are combined. The recipient and issuer filters can match the federative unit directly by id, or
 * derive it through subqueries on Local and Cidade.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoprodutouf.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Date;
import java.util.Set;

public class OperacaoProdutoUFQueryBuilder extends QueryBuilder<OperacaoProdutoUFQueryBuilder> {

	public OperacaoProdutoUFQueryBuilder() {
		// Defaults to AND, so each chained filter narrows the result further.
		this(IRestriction.AND);
	}
	public OperacaoProdutoUFQueryBuilder(int groupType) {
		super(OperacaoProdutoUF.class, groupType);
	}

	public OperacaoProdutoUFQueryBuilder sglOperacao(String sglOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		// The identity is unwrapped with longValue(), so a null produto throws
		// NullPointerException here; the same holds for the other Identity-taking filters except
		// produtos.
		this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder unidadeFederetivaRecebedor(Identity<UnidadeFederativaEntity> ufRecebedor) {
		this.group.add(new Restriction(IRestriction.EQ, "unidadeFederaRecebedor.idUnidadeFederativa", ufRecebedor.longValue()));
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder localUFRecebedor(Identity<LocalAggregate> localRecebedor) {
		// The recipient UF is derived in two steps: the Local with this id projects its cidade,
		// then the Cidade rows in that set project their unidadeFederativa.
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal" , localRecebedor.longValue()));
		subQueryLocal.addProjection("cidade");
		
		QueryObject subQueryCidade = new QueryObject(Cidade.class);
		subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade" , subQueryLocal));
		subQueryCidade.addProjection("unidadeFederativa");
		
		// Because the value is a subquery, the match uses IN rather than EQ; a local that matches
		// no row leaves an empty set and excludes every record.
		this.group.add(new Restriction(IRestriction.IN, "unidadeFederaRecebedor.idUnidadeFederativa", subQueryCidade));
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder unidadeFederetivaEmissora(Identity<UnidadeFederativaEntity> ufEmissor) {
		this.group.add(new Restriction(IRestriction.EQ, "unidadeFederatiEmissor.idUnidadeFederativa", ufEmissor.longValue()));
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder filialUFEmissora(Identity<FilialEntity> filialEmissora) {
		// The filial identity's value is matched against idLocal, and one subquery projects that
		// local's unidadeFederativaFiscal, unlike the two-level city lookup used for the
		// recipient.
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal" , filialEmissora.longValue()));
		subQueryLocal.addProjection("unidadeFederativaFiscal");
		
		this.group.add(new Restriction(IRestriction.IN, "unidadeFederatiEmissor.idUnidadeFederativa", subQueryLocal));
		return this;
	}
	
	/**
	 * A row matches if either validity date is null, or if dataInicioVigencia <= data <=
	 * dataFimVigencia, both ends inclusive. For example, start 10 and end 20 match data 15 and
	 * data 20, but not 21. A row with only one null date also matches, whatever the other date is.
	 */
	public OperacaoProdutoUFQueryBuilder vigenciaOuSemVigencia(Date data) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		
		or.add(and);
		this.group.add(or);
		return this;
	}
	
	public OperacaoProdutoUFQueryBuilder produtos(Set<Long> idsProdutos) {
		// A null or empty set adds no restriction, so the query is then not filtered by product at
		// all.
		if(idsProdutos != null && idsProdutos.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
		return this;
	}

}
