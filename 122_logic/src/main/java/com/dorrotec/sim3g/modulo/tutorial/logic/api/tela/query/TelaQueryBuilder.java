/*
 * Builds queries on Tela by chaining calls; each call adds one equality restriction to a group
 * joined by AND or OR. Screens can be filtered by code, by their functionality, or by the
 * module-environment that functionality belongs to.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.tela.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Tela;

public class TelaQueryBuilder extends QueryBuilder<TelaQueryBuilder> {

	public TelaQueryBuilder() { super(Tela.class); }
	
	public TelaQueryBuilder(int typeGroup) {
		super(Tela.class, typeGroup);
	}

	public static TelaQueryBuilder and() { return new TelaQueryBuilder(IRestriction.AND); }
	
	public static TelaQueryBuilder or() { return new TelaQueryBuilder(IRestriction.OR); }
	
	public TelaQueryBuilder codigo(String codigo) {
		this.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
		return this;
	}
	
	/**
	 * The id is boxed here, unlike the long keys taken by moduloAmbiente.
	 */
	public TelaQueryBuilder funcionalidade(Long idFuncionalidade) {
		this.group.add(new Restriction(IRestriction.EQ, "funcionalidade.idFuncionalidade", idFuncionalidade));
		return this;
	}
	
	public TelaQueryBuilder moduloAmbiente(long idModuloAmbiente) {
		// Follows the path from screen to functionality to module-environment, so it matches every
		// screen under that link.
		this.group.add(new Restriction(IRestriction.EQ, "funcionalidade.moduloAmbiente.idModuloAmbiente", idModuloAmbiente));
		return this;
	}

}
