package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;

/**
 * Query builder over ProdutoCatalogo. Each method adds its restrictions to the current group and
 * returns this, so calls can be chained.
 */
public class ProdutoCatalogoQueryBuilder extends QueryBuilder<ProdutoCatalogoQueryBuilder> {

	/**
	 * Uses the superclass default group type, unlike and() and or(), which pass 1 and 2
	 * explicitly.
	 */
	public ProdutoCatalogoQueryBuilder() {
		super(ProdutoCatalogo.class);
	}

	public ProdutoCatalogoQueryBuilder(int typeGroup) {
		super(ProdutoCatalogo.class, typeGroup);
	}

	/**
	 * Padrao de {@link ProdutoCatalogoQueryBuilder} do tipo AND.
	 * 
	 * @return ProdutoCatalogoQueryBuilder
	 */
	public static ProdutoCatalogoQueryBuilder and() {
		return new ProdutoCatalogoQueryBuilder(IRestriction.AND);
	}

	/**
	 * Padrao de {@link ProdutoCatalogoQueryBuilder} do tipo OR.
	 * 
	 * @return ProdutoCatalogoQueryBuilder
	 */
	public static ProdutoCatalogoQueryBuilder or() {
		return new ProdutoCatalogoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adiciona uma restricao para consultar em produtos catalogos com os respectivos id
	 * de produtoEmbalagem
	 * 
	 * @param query
	 * @return ProdutoCatalogoQueryBuilder
	 */
	public ProdutoCatalogoQueryBuilder produtoEmbalagem(ProdutoEmbalagemQueryBuilder query) {
		// The subquery selects the produto of each ProdutoEmbalagem whose idProdutoEmbalagem
		// matches the given builder. The outer restriction then matches produto.idProduto against
		// those results.
		QueryObject subQuery = new QueryObject(ProdutoEmbalagem.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProdutoEmbalagem", query));
		subQuery.addProjection("produto");
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
		// Also limits the results to products with idnAtivo equal to 1. Other products drop out
		// even when their packaging matches.
		group.add(new Restriction(IRestriction.EQ, "produto.idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Adiciona uma restricao para consultar em produtos catalogos por id catalogo
	 * 
	 * @param idCatalogo
	 * @return ProdutoCatalogoQueryBuilder
	 */
	public ProdutoCatalogoQueryBuilder catalogo(long idCatalogo) {
		// The id is a primitive long, so it can never be null here.
		group.add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo));
		return this;
	}

}
