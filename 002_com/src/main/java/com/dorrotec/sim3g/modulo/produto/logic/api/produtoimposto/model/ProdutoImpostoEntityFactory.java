/*
 * Converts a persisted ProdutoImposto into a ProdutoImpostoEntity by copying its key and value,
 * and the identities of its product and tax.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimposto.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;

public class ProdutoImpostoEntityFactory implements IFactory<ProdutoImposto> {

	public ProdutoImpostoEntity createNew() {
		return new ProdutoImpostoEntity();
	}

	@Override
	public ProdutoImpostoEntity createFrom(ProdutoImposto entity) {
		// Fields are assigned directly, which works because this class shares the entity's
		// package.
		ProdutoImpostoEntity pie = new ProdutoImpostoEntity();
		pie.pk = entity.getPK();
		pie.produto = Identity.createFrom(entity.getProduto());
		pie.imposto = Identity.createFrom(entity.getImposto());
		pie.valor = entity.getValor();
		return pie;
	}
}
