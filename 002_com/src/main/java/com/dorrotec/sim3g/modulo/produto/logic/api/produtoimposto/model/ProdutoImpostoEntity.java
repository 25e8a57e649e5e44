/*
 * Holds one tax value attached to a product, and refers to the product and the tax by Identity
 * rather than by object. The factory in the same package fills the package-private fields
 * directly.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimposto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model.ImpostoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public class ProdutoImpostoEntity implements IEntity<ProdutoImpostoEntity> {
	long						pk;
	Identity<ProdutoAggregate>	produto;
	Identity<ImpostoEntity>		imposto;
	BigDecimal					valor;

	public ProdutoImpostoEntity() {
	}

	ProdutoImpostoEntity(long pk, Identity<ProdutoAggregate> produto, Identity<ImpostoEntity> imposto, BigDecimal valor) {
		super();
		this.pk = pk;
		this.produto = produto;
		this.imposto = imposto;
		this.valor = valor;
	}

	/**
	 * A new Identity is built from pk on each call.
	 */
	public Identity<ProdutoImpostoEntity> getId() {
		return new Identity<ProdutoImpostoEntity>(pk);
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<ImpostoEntity> getImposto() {
		return imposto;
	}
	public BigDecimal getValor() {
		return valor;
	}
}
