/*
 * Builds the query filters for MixProduto rows, the product entries of a mix. Every filter method
 * adds at most one restriction to the inherited group and returns this for chaining. Unlike the
 * OperacaoMix builder, empty input here means "no filter": a null or empty argument, an unsaved
 * identity or a non-positive quantity leaves the query unchanged.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class MixProdutoQueryBuilder extends QueryBuilder<MixProdutoQueryBuilder> {

	public MixProdutoQueryBuilder(int groupType) {
		super(MixProduto.class, groupType);
	}

	public MixProdutoQueryBuilder() {
		this(IRestriction.AND);
	}

	public static MixProdutoQueryBuilder and() {
		return new MixProdutoQueryBuilder();
	}

	public static MixProdutoQueryBuilder or() {
		return new MixProdutoQueryBuilder(IRestriction.OR);
	}

	public MixProdutoQueryBuilder produtos(List<Identity<ProdutoAggregate>> produtos) {
		// A null or empty list adds nothing, so the query then matches every product rather than
		// none; otherwise the identities are collapsed into a set of ids for one IN restriction.
		if (produtos != null && produtos.size() > 0) {
			Set<Long> produtoArray = ModelUtil.identityListToLongSet(produtos);
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", produtoArray));
		}

		return this;
	}

	public MixProdutoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		// An identity that is still new adds no restriction, just as a null one does.
		if (produto != null && !produto.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}
		return this;
	}

	public MixProdutoQueryBuilder quantidade(BigDecimal quantidade) {
		// Only strictly positive quantities filter. Null, zero or a negative amount adds nothing,
		// so quantidade(0) cannot be used to find zero-quantity entries.
		if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {
			group.add(new Restriction(IRestriction.EQ, "quantidade", quantidade));
		}
		return this;
	}

	public MixProdutoQueryBuilder mixs(Set<Long> mixs) {
		// Only null is skipped here; a non-null set goes to the inherited in() helper unchanged.
		if (mixs != null) {
			this.in("mix.idMix", mixs);
		}
		return this;
	}

	public MixProdutoQueryBuilder add(MixProdutoQueryBuilder query) {
		group.add(query.group);
		return this;
	}

}
