/*
 * Builds queries on ModuloAmbiente by chaining calls into one AND or OR group. Rows can be
 * filtered by module or environment, either by primary key or by module code or environment
 * acronym. The code and acronym filters use IN subqueries.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.moduloambiente.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;

public class ModuloAmbienteQueryBuilder extends QueryBuilder<ModuloAmbienteQueryBuilder> {

	public ModuloAmbienteQueryBuilder() { super(ModuloAmbiente.class); }
	
	public ModuloAmbienteQueryBuilder(int typeGroup) { super(ModuloAmbiente.class, typeGroup); }
	
	public static ModuloAmbienteQueryBuilder and() { return new ModuloAmbienteQueryBuilder(IRestriction.AND); }
	
	public static ModuloAmbienteQueryBuilder or() { return new ModuloAmbienteQueryBuilder(IRestriction.OR); }
	
	/**
	 * The code lives on Modulo, so a subquery selects matching module ids and the link's module id
	 * must be IN that set.
	 */
	public ModuloAmbienteQueryBuilder codigo(String codigoModulo) {
		QueryObject subQuery = new QueryObject(Modulo.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "codigo", codigoModulo));
		subQuery.addProjection("idModulo");
		this.group.add(new Restriction(IRestriction.IN, "modulo.idModulo", subQuery));
		return this;
	}

	/**
	 * Same subquery approach as codigo, but over WsAmbiente by acronym, returning environment ids.
	 */
	public ModuloAmbienteQueryBuilder sglAmbiente(String sglAmbiente) {
		QueryObject subQuery = new QueryObject(WsAmbiente.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "sglAmbiente", sglAmbiente));
		subQuery.addProjection("idWsAmbiente");
		this.group.add(new Restriction(IRestriction.IN, "wsAmbiente.idWsAmbiente", subQuery));
		return this;
	}
	
	/**
	 * Direct key comparison without a subquery, used with ambiente when save looks up a link by
	 * its two ids.
	 */
	public ModuloAmbienteQueryBuilder modulo(long pk) {
		this.group.add(new Restriction(IRestriction.EQ, "modulo.idModulo", pk));
		return this;
	}
	
	public ModuloAmbienteQueryBuilder ambiente(long pk) {
		this.group.add(new Restriction(IRestriction.EQ, "wsAmbiente.idWsAmbiente", pk));
		return this;
	}
	
}
