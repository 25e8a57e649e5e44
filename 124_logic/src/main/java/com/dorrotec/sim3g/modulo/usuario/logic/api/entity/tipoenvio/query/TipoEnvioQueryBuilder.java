/*
 * Collects restrictions for queries over TipoEnvio records. A builder comes from a constructor or
 * from the and() and or() factories, which set how the restrictions in its group are joined. Each
 * filter method adds to that group and returns the same builder, so calls chain.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class TipoEnvioQueryBuilder extends QueryBuilder<TipoEnvioQueryBuilder> {
	
	public TipoEnvioQueryBuilder() {
		super(TipoEnvio.class);
	}
	
	public TipoEnvioQueryBuilder(int groupType) {
		super(TipoEnvio.class, groupType);
	}
	
	public static TipoEnvioQueryBuilder and(){
		return new TipoEnvioQueryBuilder(IRestriction.AND);
	}

	public static TipoEnvioQueryBuilder or(){
		return new TipoEnvioQueryBuilder(IRestriction.OR);
	}

	public TipoEnvioQueryBuilder sglTipo(String sglTipo){
		// Adds an exact-match restriction on sglTipo; calling it twice adds a second restriction
		// instead of replacing the first.
		group.add(new Restriction(IRestriction.EQ, "sglTipo", sglTipo));
		return this;
	}
	
	
}
