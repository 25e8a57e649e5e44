/*
 * Holds a package's primary key and the identity of the product record that represents the
 * package; nothing changes after construction, and getId builds a new Identity from pk on every
 * call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class PacoteEntity implements IEntity<PacoteEntity> {

	private long pk;
	private Identity<ProdutoAggregate> produto;
	
	@Override
	public Identity<PacoteEntity> getId() {
		return new Identity<PacoteEntity>(pk);
	}
	
	public PacoteEntity(long pk, Identity<ProdutoAggregate> produto) {
		this.pk = pk;
		this.produto = produto;
	}
	
	public long getPk() {
		return pk;
	}
	
	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}
	
}
