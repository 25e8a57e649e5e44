/*
 * Assembles query restrictions for CompValidacaoValor records. Each filter method appends one
 * Restriction on a path reached through an association to the shared group and returns the builder
 * so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;

/**
 * Query builder for CompValidacaoValor. and() uses the AND group and or() uses OR; the
 * no-argument constructor matches and().
 */
public class CompValidacaoValorQueryBuilder extends
	QueryBuilder<CompValidacaoValorQueryBuilder> {

    public static CompValidacaoValorQueryBuilder and() {
	return new CompValidacaoValorQueryBuilder(IRestriction.AND);
    }

    public static CompValidacaoValorQueryBuilder or() {
	return new CompValidacaoValorQueryBuilder(IRestriction.OR);
    }

    public CompValidacaoValorQueryBuilder() {
	this(IRestriction.AND);
    }

    public CompValidacaoValorQueryBuilder(final int groupType) {
	super(CompValidacaoValor.class, groupType);
    }

    public CompValidacaoValorQueryBuilder nomeEntidade(
	    final String nomeEntidade) {
	// Filters on the entity name of the associated wsConfigPedidoCampo, reached through the nested
	// property path.
	group.add(new Restriction(
		3,
		"wsConfigPedidoCampo.nomeEntidade",
		nomeEntidade));
	return this;
    }

    public CompValidacaoValorQueryBuilder sglComponenteValidacao(
	    final String sglComponenteValidacao) {
	// Filters on the abbreviation of the linked validation component.
	group.add(new Restriction(
		3,
		"componenteValidacao.sglComponenteValidacao",
		sglComponenteValidacao));
	return this;
    }
}
