/*
 * Turns a persisted TabelaPreProdutoGrade into a TabelaPrecoProdutoGradeEntity. It copies the
 * primary key and turns the related product grade and price-table product into identities with
 * Identity.createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoprodutograde.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

public class TabelaPrecoProdutoGradeEntityFactory {

	public TabelaPrecoProdutoGradeEntity create(TabelaPreProdutoGrade tppGrade) {
		// A null input gives a null entity, which the repository passes on to its callers.
		if (tppGrade == null) {
			return null;
		}

		Identity<ProdutoGradeAggregate> produtoGrade = Identity.createFrom(tppGrade.getProdutoGrade());
		Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto = Identity.createFrom(tppGrade.getTabelaPrecoProduto());

		return new TabelaPrecoProdutoGradeEntity(tppGrade.getPK(), produtoGrade, tabelaPrecoProduto);
		
	}

}
