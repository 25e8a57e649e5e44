/*
 * Links one product to one supplier, holding a pk plus two typed identities rather than the loaded
 * records. Only same-package code such as the factory can build it; the setters can replace both
 * references while the pk stays fixed.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtofornecedor.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.model.FornecedorEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoFornecedorEntity implements IEntity<ProdutoFornecedorEntity> {
	
	long pk;
	Identity<ProdutoAggregate> produto;
	Identity<FornecedorEntity> fornecedor;
	
	ProdutoFornecedorEntity(long pk, Identity<ProdutoAggregate> produto, 
							Identity<FornecedorEntity> fornecedor) {
		
		this.pk = pk;
		this.produto = produto;
		this.fornecedor = fornecedor;
	}
	@Override
	public Identity<ProdutoFornecedorEntity> getId() {
		// Builds a new Identity from pk on each call, so successive calls return distinct Identity
		// objects.
		return new Identity<ProdutoFornecedorEntity>(pk);
	}
	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}
	public void setProduto(Identity<ProdutoAggregate> produto) {
		this.produto = produto;
	}
	public Identity<FornecedorEntity> getFornecedor() {
		return fornecedor;
	}
	public void setFornecedor(Identity<FornecedorEntity> fornecedor) {
		this.fornecedor = fornecedor;
	}
	
}
