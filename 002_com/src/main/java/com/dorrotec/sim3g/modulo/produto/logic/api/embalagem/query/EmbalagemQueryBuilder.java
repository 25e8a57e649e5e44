/*
 * Builds restriction groups for querying Embalagem. Each method appends one restriction to the
 * inherited group and returns the same builder, so calls can be chained and all restrictions are
 * combined by the group type given at construction. Several methods match packaging through
 * sub-queries on other entities: product-packaging links, a product's sale or standard unit, or
 * the items of a price table.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;

public class EmbalagemQueryBuilder extends QueryBuilder<EmbalagemQueryBuilder> {
	
    public EmbalagemQueryBuilder() {
        // Uses the AND group, the same value the static and() passes.
        this(IRestriction.AND);
    }

    public EmbalagemQueryBuilder(int groupType) {
        super(Embalagem.class, groupType);
    }

    public static EmbalagemQueryBuilder and(){
        return new EmbalagemQueryBuilder(IRestriction.AND);
    }

    /**
     * Matches the packaging's unit by its numeric id. idUnidadeMedida must be non-null, since
     * longValue() is called on it directly.
     */
    public EmbalagemQueryBuilder unidadeMedida(Identity<UnidadeMedidaEntity> idUnidadeMedida){
        group.add(new Restriction(IRestriction.EQ,"unidadeMedida.idUnidadeMedida", idUnidadeMedida.longValue()));
        return this;
    }

    /**
     * Takes the other builder's query object, projects it to its embalagem field and requires
     * idEmbalagem to be in that result, so the packaging must appear in a matching
     * product-packaging link.
     */
    public EmbalagemQueryBuilder add(ProdutoEmbalagemQueryBuilder query){
        QueryObject subQuery = query.getQueryObject();
        subQuery.addProjection("embalagem");
        group.add(new Restriction(IRestriction.IN,"idEmbalagem",subQuery));
        return this;
    }

	/**
	 * A null sigla is not skipped. It becomes an IS NULL restriction, so only packaging without a
	 * sigla matches.
	 */
	public EmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem){
		if ( sglEmbalagem!=null ) {
			group.add(new Restriction(IRestriction.EQ,"sglEmbalagem",sglEmbalagem));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL,"sglEmbalagem",null));
		}
		return this;
	}
	
	/**
	 * Keeps packaging whose unit is the sale unit of the given product. It does this through a
	 * sub-query on Produto, filtered by idProduto and projected to unidadeMedidaVenda.
	 */
	public EmbalagemQueryBuilder produtoPorUnidadeMedidaVenda(Identity<ProdutoAggregate> idProduto){
		QueryObject subQuery = new QueryObject(Produto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,"idProduto",idProduto.longValue()));
		subQuery.addProjection("unidadeMedidaVenda");
		group.add(new Restriction(IRestriction.IN,"unidadeMedida.idUnidadeMedida",subQuery));
		return this;		
	}

	/**
	 * Works like the sale-unit variant, but compares against the product's unidadeMedidaPadrao.
	 */
	public EmbalagemQueryBuilder produtoPorUnidadeMedidaPadrao(Identity<ProdutoAggregate> idProduto){
		QueryObject subQuery = new QueryObject(Produto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,"idProduto",idProduto.longValue()));
		subQuery.addProjection("unidadeMedidaPadrao");
		group.add(new Restriction(IRestriction.IN,"unidadeMedida.idUnidadeMedida",subQuery));
		return this;		
	}	
	
	/**
	 * Keeps packaging that appears in any item of the given price table. It uses a sub-query on
	 * TabelaPrecoProduto projected to embalagem.
	 */
	public EmbalagemQueryBuilder tabelaPreco(long idTabelaPreco) {
		QueryObject subQuery = new QueryObject(TabelaPrecoProduto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,"tabelaPreco.idTabelaPreco",idTabelaPreco));
		subQuery.addProjection("embalagem");
		group.add(new Restriction(IRestriction.IN,"idEmbalagem",subQuery));
		return this;
	}
	
	
}
