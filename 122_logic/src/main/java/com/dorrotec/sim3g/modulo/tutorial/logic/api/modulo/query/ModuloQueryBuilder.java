/*
 * Builds queries on Modulo by chaining calls; each call adds one equality restriction to a group
 * joined by AND or OR.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.modulo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Modulo;

public class ModuloQueryBuilder extends QueryBuilder<ModuloQueryBuilder> {

	public ModuloQueryBuilder() { super(Modulo.class); }
	
	public ModuloQueryBuilder(int typeGroup) { 
		super(Modulo.class, typeGroup); 
	}

	public static ModuloQueryBuilder and() { 
		return new ModuloQueryBuilder(IRestriction.AND); }
	
	public static ModuloQueryBuilder or() { 
		return new ModuloQueryBuilder(IRestriction.OR); 
	}
	
	/**
	 * Matches the module code exactly; calling it twice adds two restrictions.
	 */
	public ModuloQueryBuilder codigo(String codigo) {
		this.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
		return this;
	}
	
}
