/*
 * Query builder for stored product-application images, whose cache filter limits results to images
 * belonging to the given product applications.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ProdutoAplicacaoImagemQueryBuilder extends QueryBuilder<ProdutoAplicacaoImagemQueryBuilder>
		implements IProjetoAgricolaCacheQuery {

	public ProdutoAplicacaoImagemQueryBuilder() {
		super(ProdutoAplicacaoImagem.class);
	}

	@Override
	public ProdutoAplicacaoImagemQueryBuilder cache(Set<Long> aplicacao) {
		// Each id in the set is compared against the owning application's id, so the query returns
		// images of those applications only.
		in("produtoAplicacao.idProdutoAplicacao", aplicacao);
		return this;
	}

}
