/*
 * Builds query restrictions over Logotipo entities. Each filter method adds one restriction to the
 * inherited group and returns this builder, so calls can be chained. The group type set at
 * construction (AND by default) decides how the restrictions combine.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Logotipo;

public class LogotipoQueryBuilder extends QueryBuilder<LogotipoQueryBuilder> {
	
	public LogotipoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public LogotipoQueryBuilder(int groupType) {
		super(Logotipo.class, groupType);
	}
	
	public static LogotipoQueryBuilder and() {
		return new LogotipoQueryBuilder(IRestriction.AND);
	}
	
	public static LogotipoQueryBuilder or() {
		return new LogotipoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * When iniciaCom is true, descricao must start with termo; otherwise termo may appear anywhere
	 * in it.
	 */
	public LogotipoQueryBuilder descricao(String termo, boolean iniciaCom) {
		if (iniciaCom)
			group.add(new Restriction(IRestriction.START_WITH, "descricao", termo));
		else
			group.add(new Restriction(IRestriction.CONTAINS, "descricao", termo));
		return this;
	}
	
	/**
	 * Adds an exact-equality match.
	 */
	public LogotipoQueryBuilder modulo(String modulo) {
		group.add(new Restriction(IRestriction.EQ, "modulo", modulo));
		return this;
	}
	
	public LogotipoQueryBuilder sglTipoCliente(String sglTipoCliente) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoCliente", sglTipoCliente));
		return this;
	}
}
