/*
 * Adds filter restrictions to a query over SaldoProduto records; each call appends to the
 * inherited restriction group and returns the builder, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.SaldoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class SaldoProdutoQueryBuilder extends QueryBuilder<SaldoProdutoQueryBuilder> {

	public SaldoProdutoQueryBuilder(int groupType) {
		super(SaldoProduto.class, groupType);
	}

	public SaldoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public SaldoProdutoQueryBuilder cliente(Identity<ClienteEntity> cliente) {

		// A client that is empty or new has no usable id, so the filter matches balances with no
		// partner at all instead.
		if (ModelUtil.isEmptyAndIsNew(cliente)) {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));

		} else {

			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		}

		return this;
	}

}
