/*
 * Holds one product-grade price row in read form: its primary key plus the identities of its
 * product grade and of its price-table product. Instances are built by the factory in this package
 * through the package-private constructor, and getters expose the fields.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoprodutograde.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

public class TabelaPrecoProdutoGradeEntity implements IEntity<TabelaPrecoProdutoGradeEntity> {

	
	/**
	 * Package-private, so code outside this package gets instances from the factory or repository.
	 */
	TabelaPrecoProdutoGradeEntity(long pk, Identity<ProdutoGradeAggregate> produtoGrade, Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto){
		this.pk = pk;
		this.produtoGrade = produtoGrade;
		this.tabelaPrecoProduto = tabelaPrecoProduto;
		
	}
	
	long pk;
	Identity<ProdutoGradeAggregate> produtoGrade;
	Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto;
	
	
	@Override
	public Identity<TabelaPrecoProdutoGradeEntity> getId() {
		// A new Identity is created from pk on each call.
		return new Identity<>(this.pk);
	}

	public Identity<ProdutoGradeAggregate> getProdutoGrade() {
		return produtoGrade;
	}
	
	public Identity<TabelaPrecoProdutoAggregate> getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}
}
