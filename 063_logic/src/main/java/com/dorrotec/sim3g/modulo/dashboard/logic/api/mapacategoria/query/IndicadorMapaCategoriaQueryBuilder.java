/*
 * Adds filter conditions on IndicadorMapaCategoria rows to a restriction group held by the
 * QueryBuilder superclass; callers start from and() or or() and chain filter methods, each of
 * which returns the same builder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

/**
 * Query builder over IndicadorMapaCategoria. and() and or() differ only in the restricao value
 * they hand to the superclass: AND or OR.
 */
public class IndicadorMapaCategoriaQueryBuilder extends QueryBuilder<IndicadorMapaCategoriaQueryBuilder> {

	public IndicadorMapaCategoriaQueryBuilder(int restricao) {
		super(IndicadorMapaCategoria.class, restricao);

	}
	
	public static IndicadorMapaCategoriaQueryBuilder and(){
		return new IndicadorMapaCategoriaQueryBuilder(IRestriction.AND);
	}

	public static IndicadorMapaCategoriaQueryBuilder or(){
		return new IndicadorMapaCategoriaQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or unsaved (isNew) identity matches rows with no indicador at all; otherwise rows
	 * match on indicador.idIndicador equal to the identity's long value. Each call appends one
	 * restriction to the inherited group, so calling it twice adds two conditions joined by the
	 * builder's AND or OR.
	 */
	public IndicadorMapaCategoriaQueryBuilder indicador(Identity<IndicadorAggregate> idIndicador) {
		if(idIndicador == null || idIndicador.isNew()){
			group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
		}else{
			group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", idIndicador.longValue()));
		}
		return this;
	}


}
