/*
 * Builds MarcadorIcone queries whose restrictions are joined by AND or OR, chosen through the
 * static and() or or() starters; the filter methods return this so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class MarcadorIconeQueryBuilder extends QueryBuilder<MarcadorIconeQueryBuilder>{

	public MarcadorIconeQueryBuilder(int restricao) {
		super(MarcadorIcone.class, restricao);
	}
	
	public static MarcadorIconeQueryBuilder and(){
		return new MarcadorIconeQueryBuilder(IRestriction.AND);
	}
	
	public static MarcadorIconeQueryBuilder or(){
		return new MarcadorIconeQueryBuilder(IRestriction.OR);
	}
	
	public MarcadorIconeQueryBuilder marcadorCategoria(long idMarcadorCategoria){
		//condicao para ignorar o campo da busca
		if(idMarcadorCategoria != 0)
			group.add(new Restriction(IRestriction.EQ, "marcadorCategoria.idMarcadorCategoria", idMarcadorCategoria));
		return this;
		
	}
	
}
