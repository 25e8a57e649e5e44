/*
 * Fluent query builder for PesquisaParametro rows: and() or or() chooses how the added
 * restrictions are combined, and pesquisa(id) adds an equality on the linked pesquisa's idPesquisa
 * and returns the same builder for chaining.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.api.pesquisa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PesquisaParametro;

public class PesquisaParametroQueryBuilder extends QueryBuilder<PesquisaParametroQueryBuilder>{

	public PesquisaParametroQueryBuilder(int groupType) {
		super(PesquisaParametro.class, groupType);
	}
	
	public static PesquisaParametroQueryBuilder and(){
		return new PesquisaParametroQueryBuilder(IRestriction.AND);
	}
	
	public static PesquisaParametroQueryBuilder or(){
		return new PesquisaParametroQueryBuilder(IRestriction.OR);
	}
	
	public PesquisaParametroQueryBuilder pesquisa(long idPesquisa){
		// The path goes through the pesquisa association, so the restriction matches parameters by
		// their parent pesquisa's key.
		group.add(new Restriction(IRestriction.EQ, "pesquisa.idPesquisa", idPesquisa));
		return this;
	}
}
