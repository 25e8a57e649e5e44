/*
 * Builds a query over RomaneioEntrega that keeps deliveries whose romaneio id is in the result of
 * a RomaneioQueryBuilder. The inner builder is embedded as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

public class RomaneioEntregaQueryBuilder extends QueryBuilder<RomaneioEntregaQueryBuilder>{

	public RomaneioEntregaQueryBuilder(int groupType) {
		super(RomaneioEntrega.class, groupType);
	}
	
	public static RomaneioEntregaQueryBuilder and(){
		return new RomaneioEntregaQueryBuilder(IRestriction.AND);
	}
	
	public static RomaneioEntregaQueryBuilder or(){
		return new RomaneioEntregaQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * A null builder adds nothing, so the deliveries are not filtered by romaneio.
	 */
	public RomaneioEntregaQueryBuilder romaneio(RomaneioQueryBuilder query){
		if(query!=null){
			group.add(new Restriction(IRestriction.IN, "romaneio.idRomaneio",query.getQueryObject()));
		}
		return this;
	}	
}
