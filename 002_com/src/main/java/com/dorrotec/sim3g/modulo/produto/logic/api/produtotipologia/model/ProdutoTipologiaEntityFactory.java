/*
 * Turns a persisted ProdutoTipologia record into a ProdutoTipologiaEntity by copying its key and
 * converting its product and typology references into identities with Identity.createFrom. A null
 * record gives a null entity, so the repository can pass the result of findByPk straight through
 * without its own check.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipologia.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoTipologiaEntityFactory {
	public ProdutoTipologiaEntity createFrom(ProdutoTipologia produtoTipologia) {
		ProdutoTipologiaEntity entity;

		if (produtoTipologia == null) {
			entity = null;
		} else {
			long pk = produtoTipologia.getIdProdutoTipologia();
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(produtoTipologia.getProduto());
			Identity<TipologiaEntity> idTipologia = Identity.createFrom(produtoTipologia.getTipologia());
			entity = new ProdutoTipologiaEntity(pk, idProduto, idTipologia);
		}
		
		return entity;
	}
	
	
}
