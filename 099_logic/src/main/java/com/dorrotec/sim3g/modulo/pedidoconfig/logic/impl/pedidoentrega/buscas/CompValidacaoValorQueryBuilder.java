package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;

/**
 * Query builder for CompValidacaoValor. and() uses group type 1 and or() uses type 2; the
 * no-argument constructor matches and().
 */
public class CompValidacaoValorQueryBuilder extends
	QueryBuilder<CompValidacaoValorQueryBuilder> {

    public static CompValidacaoValorQueryBuilder and() {
	return new CompValidacaoValorQueryBuilder(1);
    }

    public static CompValidacaoValorQueryBuilder or() {
	return new CompValidacaoValorQueryBuilder(2);
    }

    public CompValidacaoValorQueryBuilder() {
	this(1);
    }

    public CompValidacaoValorQueryBuilder(final int groupType) {
	super(CompValidacaoValor.class, groupType);
    }

    public CompValidacaoValorQueryBuilder nomeEntidade(
	    final String nomeEntidade) {
	// The filter goes through the wsConfigPedidoCampo association. Returns this so calls can be
	// chained.
	group.add(new Restriction(
		3,
		"wsConfigPedidoCampo.nomeEntidade",
		nomeEntidade));
	return this;
    }

    public CompValidacaoValorQueryBuilder sglComponenteValidacao(
	    final String sglComponenteValidacao) {
	// Filters through the componenteValidacao association; chainable like nomeEntidade.
	group.add(new Restriction(
		3,
		"componenteValidacao.sglComponenteValidacao",
		sglComponenteValidacao));
	return this;
    }
}
