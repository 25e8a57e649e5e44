/*
 * Builds the criteria that the repository runs to find a payment-condition value. Each method
 * appends one equality Restriction to the inherited group and returns the builder, so a sigla
 * filter and a payment-condition filter can be chained. Both follow association paths: the linked
 * operation's sigla and the linked payment condition's id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

/**
 * Monta a pesquisa do repositorio
 *
 */
public class OperacaoCondicaoPagamentoQueryBuilder extends QueryBuilder<OperacaoCondicaoPagamentoQueryBuilder>{

	/**
	 * Defaults to the AND group, the same value and() passes.
	 */
	public OperacaoCondicaoPagamentoQueryBuilder(){
		this(IRestriction.AND);
	}

	/**
	 * groupType is an IRestriction group constant such as AND; it decides how the chained filters
	 * combine.
	 */
	public OperacaoCondicaoPagamentoQueryBuilder(int groupType){
		super(OperacaoCondiPagamento.class, groupType);
	}

	public static OperacaoCondicaoPagamentoQueryBuilder and(){

		return new OperacaoCondicaoPagamentoQueryBuilder(IRestriction.AND);
	}

	public OperacaoCondicaoPagamentoQueryBuilder sglOperacao(String sglOperacao){

		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));

		return this;
	}

	public OperacaoCondicaoPagamentoQueryBuilder condicaoPagamento(long pk){

		this.group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", pk));

		return this;
	}
}
