/*
 * Turns a persisted ProdutoFornecedor record into a ProdutoFornecedorEntity, keeping only the
 * record's pk and identities for its product and supplier.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtofornecedor.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.model.FornecedorEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

/**
 * <p><b>ProdutoFornecedorEntityFactory</b> tem a finalidade de criar uma instância e devolvê-la à operação que a solicitou.</p>
 * 
 **/
public class ProdutoFornecedorEntityFactory {
	public ProdutoFornecedorEntity createFrom(ProdutoFornecedor produtoFornecedor) {
		ProdutoFornecedorEntity entity;
		// A null record yields a null entity instead of an exception.
		if (produtoFornecedor == null) {
			entity = null;
		}
		else {
			// The related product and supplier are passed through Identity.createFrom, and only
			// the resulting identities are stored in the entity.
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(produtoFornecedor.getProduto());
			Identity<FornecedorEntity> idFornecedor = Identity.createFrom(produtoFornecedor.getParceiroFornecedor());
			entity = new ProdutoFornecedorEntity(produtoFornecedor.getPK(), idProduto, idFornecedor);
		}
		return entity;
	}
}
