/*
 * Builds queries over RelatorioBIPasta on top of the generic QueryBuilder, adding a filter on the
 * parent folder.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;

public class RelatorioBIPastaQueryBuilder extends QueryBuilder<RelatorioBIPastaQueryBuilder> {

	public RelatorioBIPastaQueryBuilder() {
		// By default, restrictions are joined with IRestriction.AND.
		this(IRestriction.AND);
	}

	public RelatorioBIPastaQueryBuilder(int operador) {
		super(RelatorioBIPasta.class, operador);
	}

	/**
	 * Folders directly under the given folder; a null folder selects the top-level folders.
	 */
	public RelatorioBIPastaQueryBuilder pasta(final Long idRelatorioBIPasta) {
		if (idRelatorioBIPasta == null) {
			// Null takes its own branch and tests the parent relation itself for null, instead of
			// passing null as the id value.
			return fieldIsNull("relatorioBIPastaSuperior");
		}
		return field("relatorioBIPastaSuperior.idRelatorioBIPasta", idRelatorioBIPasta);
	}

}
