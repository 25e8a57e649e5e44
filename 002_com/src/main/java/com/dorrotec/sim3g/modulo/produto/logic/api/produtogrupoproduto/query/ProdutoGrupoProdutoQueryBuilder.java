/*
 * Fluent builder of restrictions over ProdutoGrupoProduto, whose paths reach both
 * produto.idProduto and grupoProduto.idGrupoProduto. Each method appends one Restriction to the
 * inherited group and returns this.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;

import java.util.Set;

public class ProdutoGrupoProdutoQueryBuilder extends QueryBuilder<ProdutoGrupoProdutoQueryBuilder> {

	public ProdutoGrupoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoGrupoProdutoQueryBuilder(int grp) {
		super(ProdutoGrupoProduto.class, grp);
	}

	public static ProdutoGrupoProdutoQueryBuilder and() {
		return new ProdutoGrupoProdutoQueryBuilder(IRestriction.AND);
	}

	public static ProdutoGrupoProdutoQueryBuilder or() {
		return new ProdutoGrupoProdutoQueryBuilder(IRestriction.OR);
	}

	public ProdutoGrupoProdutoQueryBuilder add(ProdutoGrupoProdutoQueryBuilder query) {
		// Adds the other builder's whole group as one element of this group. For example, an or()
		// builder with two produto ids can be placed inside an and() builder that also filters by
		// grupoProduto.
		this.group.add(query.group);
		return this;
	}

	public ProdutoGrupoProdutoQueryBuilder produto(Long idProduto) {
		this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}

	public ProdutoGrupoProdutoQueryBuilder produtos(Set<Long> idProdutos) {
		// IN restriction on the product key. The set is passed as given.
		this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
		return this;
	}

	public ProdutoGrupoProdutoQueryBuilder grupoProduto(Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", ids));
		return this;
	}

	public ProdutoGrupoProdutoQueryBuilder grupoProdutoIdnAtivo(Byte idnAtivo) {
		// Filters on the linked group's own idnAtivo flag. The caller supplies the Byte value, for
		// example 1.
		this.group.add(new Restriction(IRestriction.EQ, "grupoProduto.idnAtivo", idnAtivo));
		return this;
	}
}
