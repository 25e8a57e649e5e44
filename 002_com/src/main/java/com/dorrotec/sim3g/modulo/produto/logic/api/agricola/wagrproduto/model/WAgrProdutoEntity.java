/*
 * Holds a key, a ProdutoAggregate identity and a percentualRefugio value. WAgrProdutoEntityFactory
 * builds it through the package-private constructor, and the repository reads pk directly to find
 * the row to remove.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.agricola.wagrproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class WAgrProdutoEntity implements IEntity<WAgrProdutoEntity>{
	
	long pk;
	Identity<ProdutoAggregate> produto;
	BigDecimal percentualRefugio;
	
	WAgrProdutoEntity(long pk, Identity<ProdutoAggregate> produto, BigDecimal percentualRefugio){
		this.pk = pk;
		this.produto = produto;
		this.percentualRefugio = percentualRefugio;
	}
	
	public Identity<WAgrProdutoEntity> getId() {
		// A new Identity is built from pk on every call, so two calls return equal-valued but
		// distinct objects.
		return new Identity<WAgrProdutoEntity>(this.pk);
	}

	public Identity<ProdutoAggregate> getProduto(){
		return produto;
	}

	public BigDecimal getPercentualRefugio(){
		return percentualRefugio;
	}

}
