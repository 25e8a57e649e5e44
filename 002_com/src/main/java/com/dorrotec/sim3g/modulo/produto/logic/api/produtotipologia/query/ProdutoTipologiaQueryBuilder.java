/*
 * Builds DAO queries over ProdutoTipologia records by appending restrictions to the inherited
 * group, which are joined by AND or OR according to the constructor used. Each method returns the
 * builder so filters chain, for example and().produto(id).tipologia(idTipologia).
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipologia.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Set;

public class ProdutoTipologiaQueryBuilder extends QueryBuilder<ProdutoTipologiaQueryBuilder> {
	public ProdutoTipologiaQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoTipologiaQueryBuilder(int groupType) {
		super(ProdutoTipologia.class, groupType);
	}
	
	public static ProdutoTipologiaQueryBuilder and() {
		return new ProdutoTipologiaQueryBuilder(IRestriction.AND);
	}

	public static ProdutoTipologiaQueryBuilder or() {
		return new ProdutoTipologiaQueryBuilder(IRestriction.OR);
	}

	public ProdutoTipologiaQueryBuilder tipologia(Identity<TipologiaEntity> idTipologia) {
		// A null or unsaved typology identity has no key to compare, so the filter becomes IS_NULL
		// on tipologia and matches links without a typology.
		if (idTipologia == null || idTipologia.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "tipologia", null));
			
		} else {
			group.add(new Restriction(IRestriction.EQ, "tipologia.idTipologia", idTipologia.longValue()));
		}
		
		return this;
	}
	
	public ProdutoTipologiaQueryBuilder produtos(Set<Long> pks) {
		// Matches links whose product key is in pks; the set is handed to the restriction
		// unchanged.
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", pks));
		return this;
	}
	
	public ProdutoTipologiaQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		// When ModelUtil.isEmptyAndIsNew accepts the identity, no key is read and the filter
		// matches links without a produto; otherwise produto.idProduto is compared to the
		// identity's long value.
		if (ModelUtil.isEmptyAndIsNew(idProduto)) {
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));

		} else {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		}

		return this;
	}
}
