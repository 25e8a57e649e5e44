/*
 * Query builder for Local records. Every query object it produces is limited to locations that
 * have an AGB place type, whatever other filters the caller added.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Local;

public class LocalAgenciaQueryBuilder extends QueryBuilder<LocalAgenciaQueryBuilder> {

	public LocalAgenciaQueryBuilder() {
		super(Local.class);
	}

	@Override
	public QueryObject getQueryObject() {
		// Restricts the results to locations of type AGB
		group.add(new Restriction(IRestriction.EQ, "localTipoLocalList.tipoLocal.sglTipoLocal", "AGB"));
		// The restriction is added to the group before the parent builds the query object, so it
		// is part of the result.
		return super.getQueryObject();
	}

}
