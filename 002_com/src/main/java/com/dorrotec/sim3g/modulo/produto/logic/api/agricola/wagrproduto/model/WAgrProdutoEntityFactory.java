/*
 * Converts a WAgrProduto record into a WAgrProdutoEntity, passing null through as null so that
 * repository lookups can return it unchanged.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.agricola.wagrproduto.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class WAgrProdutoEntityFactory {
	
	public WAgrProdutoEntity createFrom(WAgrProduto wAgrProduto){
		WAgrProdutoEntity entity;
		
		if(wAgrProduto == null){
			entity = null;
		}else{
			// Only the product's identity is kept in the entity, not the product record itself.
			Identity<ProdutoAggregate> produto = Identity.createFrom(wAgrProduto.getProduto());
			entity = new WAgrProdutoEntity(wAgrProduto.getPK(), produto, wAgrProduto.getPercentualRefugio());
			
		}
		return entity;
	}

}
