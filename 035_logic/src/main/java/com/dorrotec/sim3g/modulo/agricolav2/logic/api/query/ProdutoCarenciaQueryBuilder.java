/*
 * Filters ProdutoCarencia rows by either a product or a compendium product.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

public class ProdutoCarenciaQueryBuilder extends QueryBuilder<ProdutoCarenciaQueryBuilder> {

	public ProdutoCarenciaQueryBuilder() {
		super(ProdutoCarencia.class);
	}

	/**
	 * The product takes precedence: when both are given, only the product restriction is added.
	 * The compendium restriction is added only when the product is null, and nothing is added when
	 * both are null.
	 */
	public ProdutoCarenciaQueryBuilder produtoOuProdutoCompendio(Produto p, ProdutoCompendio pc) {
		if (p != null) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", p));
		}else if (pc != null) {
			group.add(new Restriction(IRestriction.EQ, "produtoCompendio.idProdutoCompendio", pc));
		}
		return this;
	}
	
}
