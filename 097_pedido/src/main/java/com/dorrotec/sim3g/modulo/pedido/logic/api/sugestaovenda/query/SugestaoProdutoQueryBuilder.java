/*
 * Builds queries over SugestaoProduto rows, filtering on the owning suggestion, product code,
 * product description and product group. Each filter appends a restriction to the inherited group
 * and returns this for chaining. Null or empty inputs add nothing, so optional filters can be
 * chained without checks. Product-group filtering goes through a subquery on Produto.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoProdutoQueryBuilder extends QueryBuilder<SugestaoProdutoQueryBuilder> {

    // AND or OR grouping
    public SugestaoProdutoQueryBuilder() {
        super(SugestaoProduto.class, IRestriction.AND);
    }

    /**
     * restricao is handed to the parent as the group's combining mode; the and() and or()
     * factories below supply the two values they use.
     */
    public SugestaoProdutoQueryBuilder(int restricao) {
        super(SugestaoProduto.class, restricao);
    }

    public static SugestaoProdutoQueryBuilder and() {
        return new SugestaoProdutoQueryBuilder(IRestriction.AND);
    }

    public static SugestaoProdutoQueryBuilder or() {
        return new SugestaoProdutoQueryBuilder(IRestriction.OR);
    }

    /**
     * The nested group is evaluated as one term of this builder's group, e.g. an OR of several
     * codes inside an AND with the suggestion id.
     */
    public SugestaoProdutoQueryBuilder add(SugestaoProdutoQueryBuilder b) {
        group.add(b.group);
        return this;
    }

    public SugestaoProdutoQueryBuilder sugestaoVenda(long idSugestaoVenda) {
        group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
        return this;
    }

    /**
     * Matches any of several suggestion ids with IN. A null or empty set skips the restriction
     * entirely, which means no filter on suggestion at all rather than matching nothing.
     */
    public SugestaoProdutoQueryBuilder sugestaoProduto(Set<Long> idsSugestaoVenda) {
    	if (idsSugestaoVenda != null && !idsSugestaoVenda.isEmpty()) {
    		group.add(new Restriction(IRestriction.IN, "sugestaoVenda.idSugestaoVenda", idsSugestaoVenda));
    	}

    	return this;
    }

    public Set<Long> getIdsCidade() throws DAOException {
		List<SugestaoCidade> list = this.getLista();
		Set<Long> retorno = new HashSet<Long>();
		if(list != null){
			for(SugestaoCidade t : list){
				retorno.add(t.getCidade().getPK());
			}
		}
		return retorno;
	}
    
    /**
     * iniciaCom picks a prefix match or a substring match. For codigo "12", START_WITH matches
     * "123" but not "012", while CONTAINS matches both. An empty string is not null, so it still
     * adds a restriction.
     */
    public SugestaoProdutoQueryBuilder codigoProduto(String codigo, boolean iniciaCom) {
    	if (codigo != null) {
    		if (iniciaCom) {
    			group.add(new Restriction(IRestriction.START_WITH, "produto.codigo", codigo));	
    		}
    		else {
    			group.add(new Restriction(IRestriction.CONTAINS, "produto.codigo", codigo));
    		}
    	}
    	return this;
    }
    
    /**
     * Filters by product group through a subquery on Produto. The subquery projects idProduto and
     * is matched against produto.idProduto. A null or empty set adds no restriction.
     */
    public SugestaoProdutoQueryBuilder grupoProdutoList(Set<Long> idsGrupoProduto) {
    	if (idsGrupoProduto != null && idsGrupoProduto.size() > 0) {
    		// subquery selecting the products of the given product groups
    		QueryObject subQuery = new QueryObject(Produto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", idsGrupoProduto));
			subQuery.addProjection("idProduto");
			
			// The outer IN compares each row's product id with the single idProduto column the
			// subquery projects. For example, groups {5} keep only rows whose product belongs to
			// group 5.
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
    	}
		
		return this;
    }
    
    /**
     * Same rule as codigoProduto, applied to produto.descricao: null adds nothing, and iniciaCom
     * chooses a prefix match or a substring match.
     */
    public SugestaoProdutoQueryBuilder descricaoProduto(String descricao, boolean iniciaCom) {
    	if (descricao != null) {
    		if (iniciaCom) {
    			group.add(new Restriction(IRestriction.START_WITH, "produto.descricao", descricao));	
    		}
    		else {
    			group.add(new Restriction(IRestriction.CONTAINS, "produto.descricao", descricao));
    		}
    	}
    	return this;
    }
}
