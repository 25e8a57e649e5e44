/*
 * Builds filters for ProdutoRecCultOcor queries, each method adding at most one restriction to the
 * inherited group and returning the builder for chaining. The and and or factories choose the
 * relation that joins the group's restrictions, while the no-argument constructor leaves that
 * choice to QueryBuilder. A null identity is skipped, so a filter can be passed even when the
 * caller has no value for it.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoreceituarioculturaocorrencia.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoReceituarioCulturaOcorrenciaQueryBuilder extends QueryBuilder<ProdutoReceituarioCulturaOcorrenciaQueryBuilder> {
	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder() {
		super(ProdutoRecCultOcor.class);
	}

	/**
	 * The relation is one of the IRestriction constants, as the and and or factories below show.
	 */
	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder( int relacao ) {
		super(ProdutoRecCultOcor.class, relacao);
	}

	/**
	 * Shortcut that passes IRestriction.AND as the group relation for the restrictions added
	 * afterwards; or below does the same with IRestriction.OR.
	 */
	public static ProdutoReceituarioCulturaOcorrenciaQueryBuilder and() {
		return new ProdutoReceituarioCulturaOcorrenciaQueryBuilder( IRestriction.AND );
	}

	public static ProdutoReceituarioCulturaOcorrenciaQueryBuilder or() {
		return new ProdutoReceituarioCulturaOcorrenciaQueryBuilder( IRestriction.OR );
	}

	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder cultura( Identity<CulturaEntity> cultura ) {
		if ( cultura != null ){
			// Without a culture no restriction is added at all, rather than one matching a null
			// culture.
			group.add(new Restriction(IRestriction.EQ, "cultura." + "idCultura", cultura.longValue() ));
		}
		return this;
	}

	public ProdutoReceituarioCulturaOcorrenciaQueryBuilder produto( Identity<ProdutoAggregate> produto ) {
		if ( produto != null ){
			// Subconsulta: receituários ligados ao produto informado
			QueryObject subQueryWAgrProduto = new QueryObject(WAgrProduto.class);
			subQueryWAgrProduto.getGroup().add(new Restriction(IRestriction.EQ, "produto." + "idProduto", produto.longValue() ));
			// Projecting produtoReceituario makes the subquery return receituário references,
			// which the outer IN compares against produtoReceituario.idProdutoReceituario.
			subQueryWAgrProduto.addProjection("produtoReceituario");
			group.add(new Restriction(IRestriction.IN, "produtoReceituario.idProdutoReceituario" , subQueryWAgrProduto));
		}
		return this;
	}

}
