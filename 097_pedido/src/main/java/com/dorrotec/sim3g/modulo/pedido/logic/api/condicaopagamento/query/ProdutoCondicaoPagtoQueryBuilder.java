/*
 * Builds filters over ProdutoCondicaoPagto rows, adding each restriction to the inherited group
 * joined by AND or OR, with every method returning this for chaining. The filters differ on empty
 * input: segmento turns a null or new identity into an IS_NULL restriction, while produto and
 * grupoProduto add nothing in that case.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoCondicaoPagtoQueryBuilder extends
		QueryBuilder<ProdutoCondicaoPagtoQueryBuilder> {

	public ProdutoCondicaoPagtoQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoCondicaoPagtoQueryBuilder(int typeGroup) {
		super(ProdutoCondicaoPagto.class, typeGroup);
	}

	public static ProdutoCondicaoPagtoQueryBuilder and() {
		return new ProdutoCondicaoPagtoQueryBuilder(IRestriction.AND);
	}
	
	public static ProdutoCondicaoPagtoQueryBuilder or () {
		return new ProdutoCondicaoPagtoQueryBuilder(IRestriction.OR);
	}
	
	
	public ProdutoCondicaoPagtoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		// A null or new segment narrows the results to rows with no segment.
		if (segmento == null || segmento.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento",
					null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"segmento.idSegmento", segmento.longValue()));
		}

		return this;
	}
	
	public ProdutoCondicaoPagtoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		// A null or new product adds no restriction, so rows for every product still match.
		if (produto != null && ! produto.isNew()) {
			group.add(new Restriction(IRestriction.EQ,
					"produto.idProduto", produto.longValue()));
		} 

		return this;
	}

	public ProdutoCondicaoPagtoQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> grupoProduto) {
		// As with produto, a null or new group leaves the query unchanged.
		if (grupoProduto != null && ! grupoProduto.isNew()) {
			group.add(new Restriction(IRestriction.EQ,
					"grupoProduto.idGrupoProduto", grupoProduto.longValue()));
		} 

		return this;
	}
}
