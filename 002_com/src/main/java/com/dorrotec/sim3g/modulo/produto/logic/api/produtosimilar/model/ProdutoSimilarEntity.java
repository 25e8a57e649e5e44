/*
 * Holds one link between a product and a similar product as a read-only value: a primary key plus
 * the identities of both products, set once in the constructor and then only read. getId wraps the
 * stored key in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtosimilar.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoSimilarEntity implements IEntity<ProdutoSimilarEntity> {
	private long pk;

	private Identity<ProdutoAggregate> idProduto;

	private Identity<ProdutoAggregate> idSimilar;

	public ProdutoSimilarEntity(long pk, Identity<ProdutoAggregate> idProduto, Identity<ProdutoAggregate> idSimilar) {
		this.pk = pk;
		this.idProduto = idProduto;
		this.idSimilar = idSimilar;
	}

	@Override
	public Identity<ProdutoSimilarEntity> getId() {
		return new Identity<ProdutoSimilarEntity>(pk);
	}

	public Identity<ProdutoAggregate> getIdProduto() {
		return idProduto;
	}

	public Identity<ProdutoAggregate> getIdSimilar() {
		return idSimilar;
	}
}
