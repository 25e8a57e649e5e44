/*
 * Builds queries over ObsAprovPedidoProduto records by collecting restrictions into one group
 * whose combining type, AND or OR, is fixed when the builder is created. Callers pick the group
 * through a constructor or the static or() and and() factories, then chain filter methods, each of
 * which appends a restriction and returns the same builder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;

public class ObsAprovPedidoProdutoQueryBuilder extends QueryBuilder<ObsAprovPedidoProdutoQueryBuilder>{

	// AND group
	public ObsAprovPedidoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}
			
	public ObsAprovPedidoProdutoQueryBuilder(int groupType) {
		super(ObsAprovPedidoProduto.class, groupType);
	}
		
	// OR group
	public static ObsAprovPedidoProdutoQueryBuilder or () {
		return new ObsAprovPedidoProdutoQueryBuilder(IRestriction.OR);
	}

	public static ObsAprovPedidoProdutoQueryBuilder and () {
		return new ObsAprovPedidoProdutoQueryBuilder(IRestriction.AND);
	}
	
	// EQ restriction
	public ObsAprovPedidoProdutoQueryBuilder observacaoAprovacao(long idObservacaoAprovacao) {
		// Equality on the nested path observacaoAprovacao.idObservacaoAprovacao, added to the
		// group inherited from QueryBuilder; calling it twice adds two restrictions.
		group.add(new Restriction(IRestriction.EQ, "observacaoAprovacao.idObservacaoAprovacao", idObservacaoAprovacao));
		return this;
	}
	
}
