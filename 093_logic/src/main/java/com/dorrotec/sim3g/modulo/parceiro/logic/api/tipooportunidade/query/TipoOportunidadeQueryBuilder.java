/*
 * Builds restriction queries over TipoOportunidade entities. Each instance holds one AND or OR
 * group inherited from QueryBuilder, and each chained filter call appends a restriction to that
 * group and returns the same builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;

/**
 * Builder for TipoOportunidade queries. The no-argument constructor uses the AND group, the same as
 * and().
 */
public class TipoOportunidadeQueryBuilder extends QueryBuilder<TipoOportunidadeQueryBuilder> {

	public TipoOportunidadeQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoOportunidadeQueryBuilder(int groupType) {
        super(TipoOportunidade.class, groupType);		
	}

	public static TipoOportunidadeQueryBuilder and(){
    	return new TipoOportunidadeQueryBuilder(IRestriction.AND);
    }
	
	public static TipoOportunidadeQueryBuilder or(){
    	return new TipoOportunidadeQueryBuilder(IRestriction.OR);
    }
	
	/**
	 * A null or zero id does not add an equality test; it adds an IS_NULL restriction instead. For
	 * example, idTipoOportunidade(5L) adds idTipoOportunidade = 5, while idTipoOportunidade(0L) or
	 * idTipoOportunidade(null) filters for rows whose idTipoOportunidade is null.
	 */
	public TipoOportunidadeQueryBuilder idTipoOportunidade(Long idTipoOportunidade){
		if(idTipoOportunidade!= null && idTipoOportunidade != 0){
			this.group.add(new Restriction(IRestriction.EQ,"idTipoOportunidade",idTipoOportunidade));
		}else{
			this.group.add(new Restriction(IRestriction.IS_NULL,"idTipoOportunidade",null));
		}
		return this;
	}

}
