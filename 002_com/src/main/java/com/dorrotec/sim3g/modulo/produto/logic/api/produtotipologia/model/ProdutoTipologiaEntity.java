/*
 * Holds one link between a product and a typology as a read-only value: a primary key plus the
 * identities of the product and of the typology, set in the constructor. getId wraps the key in a
 * new Identity on each call, while getProduto and getTipologia return the stored identities.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipologia.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoTipologiaEntity implements IEntity<ProdutoTipologiaEntity> {
	private long pk;

	private Identity<ProdutoAggregate> idProduto;
	
	private Identity<TipologiaEntity> idTipologia;

	public ProdutoTipologiaEntity(long pk, Identity<ProdutoAggregate> idProduto, Identity<TipologiaEntity> idTipologia) {
		this.pk = pk;
		this.idProduto = idProduto;
		this.idTipologia = idTipologia;
	}

	@Override
	public Identity<ProdutoTipologiaEntity> getId() {
		return new Identity<ProdutoTipologiaEntity>(pk);
	}

	public Identity<ProdutoAggregate> getProduto() {
		return idProduto;
	}

	public Identity<TipologiaEntity> getTipologia() {
		return idTipologia;
	}
}
