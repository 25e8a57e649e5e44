/*
 * Builds queries on Funcionalidade by chaining calls: each call adds one equality restriction to a
 * group. The group is joined by AND or OR, as chosen by the static factory.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.funcionalidade.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;

public class FuncionalidadeQueryBuilder extends QueryBuilder<FuncionalidadeQueryBuilder> {

	public FuncionalidadeQueryBuilder() { super(Funcionalidade.class); }
	
	public FuncionalidadeQueryBuilder(int typeGroup) { super(Funcionalidade.class, typeGroup); }
	
	/**
	 * Restrictions added through this builder must all match; or() gives a builder where any one
	 * is enough.
	 */
	public static FuncionalidadeQueryBuilder and() { return new FuncionalidadeQueryBuilder(IRestriction.AND); }
	
	public static FuncionalidadeQueryBuilder or() { return new FuncionalidadeQueryBuilder(IRestriction.OR); }
	
	public FuncionalidadeQueryBuilder codigo(String codigo) {
		this.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
		return this;
	}
	
	public FuncionalidadeQueryBuilder moduloAmbiente(long pk) {
		// Filters through the related module-environment's id, so this reaches the linked row
		// without a separate lookup.
		this.group.add(new Restriction(IRestriction.EQ, "moduloAmbiente.idModuloAmbiente", pk));
		return this;
	}
	
}
