/*
 * Builds queries over OpcaoCampoTipo by adding restrictions to the group inherited from
 * QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.cadastro.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;

public class OpcaoCampoTipoQueryBuilder extends QueryBuilder<OpcaoCampoTipoQueryBuilder> {

	/**
	 * Defaults to the AND group, the same value the other builders' and() factories pass.
	 */
	public OpcaoCampoTipoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public OpcaoCampoTipoQueryBuilder(int groupType) {
		super(OpcaoCampoTipo.class, groupType);
	}
	
	
	/**
	 * Adds an EQ restriction on sglOpcaoCampoTipo and returns this, so further filters can be
	 * chained on the same builder.
	 */
	public OpcaoCampoTipoQueryBuilder sglOpcaoCampoTipo(String sglOpcaoCampoTipo) {
		group.add(new Restriction(IRestriction.EQ, "sglOpcaoCampoTipo" , sglOpcaoCampoTipo));
		return this;
	}

}
