/*
 * Fluent builder of Tamanho queries on top of QueryBuilder. Each filter method adds one
 * restriction on idTamanho to the current group and returns this for chaining. The default
 * constructor and and() give an AND group, while or() gives an OR group. The subquery methods
 * project the tamanho column of another entity so that idTamanho is matched against that set of
 * sizes.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

import java.util.Set;

import jalverix.JalveRixQueryBuilder;

public class TamanhoQueryBuilder extends QueryBuilder <TamanhoQueryBuilder> {

	public TamanhoQueryBuilder() {
		this(IRestriction.AND);
	}

	public TamanhoQueryBuilder(int groupType) {
		super(Tamanho.class, groupType);
	}
	
	public static TamanhoQueryBuilder and() {
		return new TamanhoQueryBuilder(IRestriction.AND);
	}
	
	public static TamanhoQueryBuilder or() {
		return new TamanhoQueryBuilder(IRestriction.OR);
	}
	
	
	/**
	 * @param ids
	 * @return the TamanhoQueryBuilder
	 */
	public TamanhoQueryBuilder tamanho(Set<Long>ids){
		group.add(new Restriction(IRestriction.IN, "idTamanho", ids));
		return this;
	}

	/**
	 * JalveRixQueryBuilder = select PF.tamanho from JalveRix
	 */
	public TamanhoQueryBuilder jalveRix(JalveRixQueryBuilder query) {
		QueryObject subQuery = query.getQueryObject();
		// Adding the projection changes the subquery object taken from the given builder, so that
		// builder now selects tamanho as well.
		subQuery.addProjection("tamanho");
		group.add(new Restriction(IRestriction.IN, "idTamanho", subQuery));
		return this;
	}
	
	/**
	 * Restringe aos tamanhos presentes na tabela de preco informada.
	 */
	public TamanhoQueryBuilder tabelaPreco(long idTabelaPreco) {
		QueryObject subQuery = new QueryObject(TabelaPrecoProduto.class);
		// Only rows of the given price table qualify, and the projection then yields their sizes;
		// for example, table 5 restricts the result to sizes priced in table 5.
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
		
		subQuery.addProjection("tamanho");
		group.add(new Restriction(IRestriction.IN, "idTamanho", subQuery));
		return this;
	}
	
}
