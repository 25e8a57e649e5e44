/*
 * Builds CampoOpcaoFixo queries whose three filters all target campo.idCampo: a single id with EQ,
 * a set of ids with IN, or the ids a CampoQueryBuilder selects, used as an IN subquery. Each
 * filter returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campoopcaofixo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campo.query.CampoQueryBuilder;

import java.util.Set;

public class CampoOpcaoFixoQueryBuilder extends QueryBuilder<CampoOpcaoFixoQueryBuilder> {

	public static CampoOpcaoFixoQueryBuilder and() {return new CampoOpcaoFixoQueryBuilder(IRestriction.AND);}
	public static CampoOpcaoFixoQueryBuilder or() {return new CampoOpcaoFixoQueryBuilder(IRestriction.OR);}

	public CampoOpcaoFixoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public CampoOpcaoFixoQueryBuilder(int groupType) {
		super(CampoOpcaoFixo.class, groupType);
	}
	

	/**
	 * Selects the options of one field by its id.
	 */
	public CampoOpcaoFixoQueryBuilder campo(long idCampo) {
		group.add(new Restriction(IRestriction.EQ, "campo.idCampo" , idCampo));
		return this;
	}
	
	/**
	 * Same property as campo(long), but with IN and a set of ids; the facade passes the ids
	 * of a prior Campo query.
	 */
	public CampoOpcaoFixoQueryBuilder campos(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "campo.idCampo" , ids));
		return this;
	}
	
	/**
	 * Embeds the Campo builder's query object as the IN operand, so the options follow whatever
	 * fields that builder selects.
	 */
	public CampoOpcaoFixoQueryBuilder campo(CampoQueryBuilder query) {
		group.add(new Restriction(IRestriction.IN, "campo.idCampo" , query.getQueryObject()));
		return this;
	}
	
}
