/*
 * Turns a persisted Pacote into a PacoteEntity, copying the package id and the id of its product;
 * a null Pacote yields null instead of an entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class PacoteEntityFactory {

	public PacoteEntity create(Pacote pacote) {
		
		PacoteEntity entity;
		
		if (pacote == null) {
			entity = null;
		} else {
			Identity<ProdutoAggregate> produto = Identity.createFrom(pacote.getProduto().getIdProduto());
			entity = new PacoteEntity(pacote.getIdPacote(), produto);
		}
		
		return entity;
	}
	
}
