/*
 * Builds query objects over RotaRealizadaImagem records. The static and() and or() factories start
 * a restriction group joined by AND or by OR, and rotaRealizada adds an equality filter on the
 * owning realized route's id to that group. Each adder returns the builder, so filters can be
 * chained before the query object is taken.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;

public class RotaRealizadaImagemQueryBuilder extends QueryBuilder<RotaRealizadaImagemQueryBuilder>{

	public RotaRealizadaImagemQueryBuilder() {
		super(RotaRealizadaImagem.class);
	}
	
	public RotaRealizadaImagemQueryBuilder(int typeGroup) {
		super(RotaRealizadaImagem.class, typeGroup);
	}
	
	// grupo de restricoes do tipo AND
	public static RotaRealizadaImagemQueryBuilder and(){
		return new RotaRealizadaImagemQueryBuilder(IRestriction.AND);
	}
	
	// grupo de restricoes do tipo OR
	public static RotaRealizadaImagemQueryBuilder or(){
		return new RotaRealizadaImagemQueryBuilder(IRestriction.OR);
	}
	
	public RotaRealizadaImagemQueryBuilder rotaRealizada(long idRotaRealizada){
		// A zero id adds no restriction, so the query then stays unfiltered by realized route.
		if(idRotaRealizada != 0){
			group.add(new Restriction(IRestriction.EQ, "rotaRealizada.idRotaRealizada", idRotaRealizada));
		}
		return this;
	}

}
