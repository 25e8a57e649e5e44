/*
 * Builds restrictions over LinhaProduto records, joined by AND or OR as chosen at construction.
 * Each method adds to the inherited group and returns the builder for chaining. LinhaQueryBuilder
 * can use it as a subquery to filter lines by their product links.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;

import java.util.Set;

public class LinhaProdutoQueryBuilder extends QueryBuilder<LinhaProdutoQueryBuilder> {

    public LinhaProdutoQueryBuilder() {
	this(IRestriction.AND);
    }

    /**
     * Construtor
     *
     * @param groupType grupo
     */
    public LinhaProdutoQueryBuilder(int groupType) {
	super(LinhaProduto.class, groupType);
    }

    public static LinhaProdutoQueryBuilder and() {
	return new LinhaProdutoQueryBuilder(IRestriction.AND);
    }

    public static LinhaProdutoQueryBuilder or() {
	return new LinhaProdutoQueryBuilder(IRestriction.OR);
    }

    /**
     * Adiciona um sub query builder &agrave; query
     *
     * @param query SubQuery
     * @return instância de QueryBuilder
     */
    public LinhaProdutoQueryBuilder add(LinhaProdutoQueryBuilder query) {
	// The other builder's group is nested as a single element, keeping its own AND/OR inside this
	// group.
	group.add(query.group);
	return this;
    }

    public LinhaProdutoQueryBuilder produtos(Set<Long> idProdutos) {
	// Keeps links whose product id is in the given set.
	group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
	return this;
    }

    public LinhaProdutoQueryBuilder linhas(Set<Long> idsLinha) {
	// Keeps links whose line id is in the given set.
	group.add(new Restriction(IRestriction.IN, "linha.idLinha", idsLinha));
	return this;
    }
}
