package com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;

/**
 * QueryBuilder do Indexador
 */
public class IndexadorQueryBuilder extends QueryBuilder<IndexadorQueryBuilder>{
	/**
	 * Construtor padrão - QueryBuilder conjuntivo
	 */
	public IndexadorQueryBuilder(){
		// The default builder joins its restrictions as a conjunction (the AND group).
		this(IRestriction.AND);
	}	 

	/**
	 * Construtor parametrizado
	 * @param groupType Tipo de QueryBuilder (AND = conjuntivo, OR = disjuntivo)
	 */
	public IndexadorQueryBuilder(int groupType){
		super(Indexador.class, groupType);
	}

	// ******************************************************************************************************
	// * Métodos usados para criar instâncias do Indexador QueryBuilder para utiliza-lo através da linguagem FLUENT *
	// ******************************************************************************************************

	/**
	 * Cria Indexador QueryBuilder conjuntivo
	 * @return Indexador QueryBuilder
	 */
	public static IndexadorQueryBuilder and(){
		return new IndexadorQueryBuilder(IRestriction.AND);
	}

	/**
	 * Cria Indexador QueryBuilder disjuntivo
	 * @return Indexador QueryBuilder
	 */
	public static IndexadorQueryBuilder or(){
		return new IndexadorQueryBuilder(IRestriction.OR);
	}

	
	/**
	 * Each call adds one restriction to this builder's group and returns the same instance so
	 * calls can chain. The group type chosen at construction decides how they combine.
	 */
	public IndexadorQueryBuilder descricao(String descricao){
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}
	
	public IndexadorQueryBuilder abreviatura(String abreviatura){
		group.add(new Restriction(IRestriction.CONTAINS, "abreviatura", abreviatura));
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public IndexadorQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}


	/**
	 * This adds the "indexador" projection to the caller's queryObject, so the passed object is
	 * modified and also held by the restriction on idIndexador.
	 */
	public IndexadorQueryBuilder notInTabelaPrecoIndexador(QueryObject queryObject){
		queryObject.addProjection("indexador");
		group.add(new Restriction(IRestriction.NOT_IN, "idIndexador", queryObject));		
		return this;
	}
	
	/**
	 * Builds a subquery over TabelaPrecoIndexador, filtered by the price table id and projecting
	 * "indexador". It is tied to idIndexador with the same restriction type as
	 * notInTabelaPrecoIndexador.
	 */
	public IndexadorQueryBuilder notInTabelaPreco(long idTabelaPreco){
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoIndexador.class);
		subQuery.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		subQuery.addProjection("indexador");
		group.add(new Restriction(IRestriction.NOT_IN, "idIndexador", subQuery.getQueryObject()));		
		return this;
	}

	public IndexadorQueryBuilder indexador(Long idIndexador) {
		group.add(new Restriction(IRestriction.EQ, "idIndexador", idIndexador));
		return this;
	}
	
}
