/*
 * Builds filters over UnidadeMedida rows, either on the unit's own columns or by linking it to
 * products through subqueries. Each method adds one Restriction to the inherited group and returns
 * the same builder for chaining, with AND or OR fixed at construction. The product methods build
 * QueryObject subqueries that project a unit reference, and the outer restriction keeps units
 * whose idUnidadeMedida is IN that projection. produtoRecomendado and produtoAlicado take the
 * caller's own QueryObject as the innermost query.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class UnidadeMedidaQueryBuilder extends QueryBuilder<UnidadeMedidaQueryBuilder>{
	
	public UnidadeMedidaQueryBuilder(){
		this(IRestriction.AND);
	}
	
	public UnidadeMedidaQueryBuilder(int type) {
		super(UnidadeMedida.class, type);
	}
	
	public static UnidadeMedidaQueryBuilder and() {
		return new UnidadeMedidaQueryBuilder(IRestriction.AND);
	}
 
	public static UnidadeMedidaQueryBuilder or() {
		return new UnidadeMedidaQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Replaces the inherited active filter: idnAtivo is compared to the Byte value 1, so the
	 * column is matched as a byte flag rather than a boolean.
	 */
	@Override
	public UnidadeMedidaQueryBuilder	somenteAtivos() {
		group.add(new Restriction( IRestriction.EQ, "idnAtivo", new Byte((byte) 1) ));
		return this;
	}		
	
	/**
	 * iniciaCom picks a prefix match (START_WITH) over a substring match (CONTAINS); sigla and
	 * sglTipoUnidadeMedida follow the same rule on their own columns.
	 */
	public UnidadeMedidaQueryBuilder descricao(String termo, boolean iniciaCom) {
		if (iniciaCom)
			group.add( new Restriction( IRestriction.START_WITH, "descricao", termo));
		else
			group.add( new Restriction( IRestriction.CONTAINS, "descricao", termo));
		return this;
	}
	
	public UnidadeMedidaQueryBuilder sigla(String termo, boolean iniciaCom) {
		if (iniciaCom)
			group.add( new Restriction( IRestriction.START_WITH, "sglUnidadeMedida", termo));
		else
			group.add( new Restriction( IRestriction.CONTAINS, "sglUnidadeMedida", termo));
		return this;
	}
	
	public UnidadeMedidaQueryBuilder sglTipoUnidadeMedida(String termo, boolean iniciaCom) {
		if (iniciaCom)
			group.add( new Restriction( IRestriction.START_WITH, "sglTipoUnidadeMedida", termo));
		else
			group.add( new Restriction( IRestriction.CONTAINS, "sglTipoUnidadeMedida", termo));
		return this;
	}
	
	/**
	 * Two levels of nesting: the inner query takes the embalagem of each ProdutoEmbalagem row for
	 * the product, the middle one takes the unidadeMedida of those Embalagem rows, and the outer
	 * IN keeps the units found. idProduto must not be null, because longValue is called on it.
	 */
	public UnidadeMedidaQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		
		QueryObject subQuery1 = new QueryObject(ProdutoEmbalagem.class);
		subQuery1.getGroup().add( new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		subQuery1.addProjection("embalagem");
		
		QueryObject subQuery = new QueryObject(Embalagem.class);
		subQuery.getGroup().add( new Restriction(IRestriction.IN, "idEmbalagem", subQuery1));
		subQuery.addProjection("unidadeMedida");
		
		group.add( new Restriction(IRestriction.IN, "idUnidadeMedida", subQuery));
		return this;
	}
	
	/**
	 * One subquery on Produto that projects unidadeMedidaPadrao for the given id; vendaParaProduto
	 * below has the same shape but projects unidadeMedidaVenda.
	 */
	public UnidadeMedidaQueryBuilder padraoParaProduto(Identity<ProdutoAggregate> produto) {
		QueryObject subQuery = new QueryObject(Produto.class);
		subQuery.getGroup().add( new Restriction(IRestriction.EQ, "idProduto", produto.longValue()));
		subQuery.addProjection("unidadeMedidaPadrao");
		
		group.add( new Restriction(IRestriction.IN, "idUnidadeMedida", subQuery));
		return this;
	}
	
	public UnidadeMedidaQueryBuilder vendaParaProduto(Identity<ProdutoAggregate> produto) {
		QueryObject subQuery = new QueryObject(Produto.class);
		subQuery.getGroup().add( new Restriction(IRestriction.EQ, "idProduto", produto.longValue()));
		subQuery.addProjection("unidadeMedidaVenda");
		
		group.add( new Restriction(IRestriction.IN, "idUnidadeMedida", subQuery));
		return this;
	}
	
	/**
	 * The caller's QueryObject becomes the IN source for idProdutoRecomendado. The projected
	 * unidadeMedida of the matching ProdutoRecomendado rows then limits the units.
	 */
	public UnidadeMedidaQueryBuilder produtoRecomendado(QueryObject recomendados) {
		QueryObject subQuery = new QueryObject(ProdutoRecomendado.class);
		subQuery.getGroup().add( new Restriction(IRestriction.IN, "idProdutoRecomendado", recomendados ));
		subQuery.addProjection("unidadeMedida");
		
		group.add( new Restriction(IRestriction.IN, "idUnidadeMedida", subQuery));
		return this;
	}
	
	/**
	 * Same shape as produtoRecomendado, but over ProdutoAplicacao rows matched by
	 * idProdutoAplicacao.
	 */
	public UnidadeMedidaQueryBuilder produtoAlicado(QueryObject aplicacoes) {
		QueryObject subQuery = new QueryObject(ProdutoAplicacao.class);
		subQuery.getGroup().add( new Restriction(IRestriction.IN, "idProdutoAplicacao", aplicacoes ));
		subQuery.addProjection("unidadeMedida");
		
		group.add( new Restriction(IRestriction.IN, "idUnidadeMedida", subQuery));
		return this;
	}
}
