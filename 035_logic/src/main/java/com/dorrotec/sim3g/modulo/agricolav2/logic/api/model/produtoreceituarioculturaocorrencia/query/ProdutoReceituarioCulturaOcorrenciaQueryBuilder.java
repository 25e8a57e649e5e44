/*
 * Builds restrictions on ProdutoRecCultOcor rows for the query-builder framework. The static and
 * and or methods start a builder whose group combines its restrictions with AND or OR. cultura and
 * produto each add one restriction and return the builder, so calls can be chained. A null
 * identity adds nothing, so a filter that is left out simply does not appear in the query.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.produtoreceituarioculturaocorrencia.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoReceituarioCulturaOcorrenciaQueryBuilder extends QueryBuilder<ProdutoReceituarioCulturaOcorrenciaQueryBuilder> {

	/**
	 * With no argument, the combining rule is left to the QueryBuilder default.
	 */
	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder() {
		super(ProdutoRecCultOcor.class);
	}

	/**
	 * and() and or() call this with IRestriction.AND or IRestriction.OR.
	 */
	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder(int restricao) {
		super(ProdutoRecCultOcor.class, restricao);
	}

	public static ProdutoReceituarioCulturaOcorrenciaQueryBuilder and() {
		return new ProdutoReceituarioCulturaOcorrenciaQueryBuilder(IRestriction.AND);
	}

	public static ProdutoReceituarioCulturaOcorrenciaQueryBuilder or() {
		return new ProdutoReceituarioCulturaOcorrenciaQueryBuilder(IRestriction.OR);
	}

	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder cultura(Identity<CulturaEntity> cultura) {
		if (cultura != null) {
			// Compares the row's culture key for equality; an identity whose value is 7 adds
			// cultura.idCultura = 7.
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura.longValue()));
		}
		return this;
	}

	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto != null) {
			// subquery selecting the produtoReceituario of the WAgrProduto rows for this produto
			QueryObject subQueryWAgrProduto = new QueryObject(WAgrProduto.class);
			subQueryWAgrProduto.getGroup().add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
			subQueryWAgrProduto.addProjection("produtoReceituario");
			// A row matches when its produtoReceituario key is among those the subquery projects,
			// so a product linked through several WAgrProduto rows matches any of their
			// receituarios.
			group.add(new Restriction(IRestriction.IN, "produtoReceituario.idProdutoReceituario", subQueryWAgrProduto));
		}
		return this;
	}
}
