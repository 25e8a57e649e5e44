/*
 * Turns a persisted ProdutoSimilar record into a ProdutoSimilarEntity by copying its key and
 * converting its product and similar references into identities with Identity.createFrom. A null
 * record gives a null entity, so lookup results can be passed straight through.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtosimilar.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoSimilarEntityFactory {
	public ProdutoSimilarEntity createFrom(ProdutoSimilar produtoSimilar) {
		ProdutoSimilarEntity entity;

		if (produtoSimilar == null) {
			entity = null;

		} else {
			long pk = produtoSimilar.getIdProdutoSimilar();
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(produtoSimilar.getProduto());
			Identity<ProdutoAggregate> idSimilar = Identity.createFrom(produtoSimilar.getSimilar());
			entity = new ProdutoSimilarEntity(pk, idProduto, idSimilar);
		}

		return entity;
	}
}
