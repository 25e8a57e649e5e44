/*
 * Builds restrictions for WAgrProduto queries. Each filter method appends one equality restriction
 * to the inherited group and returns the builder for chaining. The group type chosen at
 * construction decides how the restrictions combine. A null filter is not skipped: it becomes a
 * restriction that the association itself is null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.agricola.wagrproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class WAgrProdutoQueryBuilder extends QueryBuilder<WAgrProdutoQueryBuilder>{
	
	public WAgrProdutoQueryBuilder(){
		// Defaults to the AND group, the same group that and() builds.
		this(IRestriction.AND);
	}
	
	public WAgrProdutoQueryBuilder(int groupType) {
		super(WAgrProduto.class, groupType);
	}
	
	// the AND group type combines restrictions with AND
	public static WAgrProdutoQueryBuilder and(){
		return new WAgrProdutoQueryBuilder(IRestriction.AND);
	}
	
	public WAgrProdutoQueryBuilder produto(Identity<ProdutoAggregate> produto){
		// An identity that isNew has no stored key yet, so it is treated like null and matches
		// rows with no produto.
		if(produto != null && !produto.isNew()){
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}else{
			group.add(new Restriction(IRestriction.EQ, "produto", null));
		}
		return this;
	}
	
	public WAgrProdutoQueryBuilder cultura(Long idCultura){
		if(idCultura != null){
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", idCultura));
		}else{
			group.add(new Restriction(IRestriction.EQ, "cultura", null));
		}
		return this;
	}
	
	/**
	 * This method always adds a restriction, so calling it can never leave idnInterno unfiltered.
	 */
	public WAgrProdutoQueryBuilder idnInterno(byte interno){
		group.add(new Restriction(IRestriction.EQ, "idnInterno", interno));
		return this;
	}

}
