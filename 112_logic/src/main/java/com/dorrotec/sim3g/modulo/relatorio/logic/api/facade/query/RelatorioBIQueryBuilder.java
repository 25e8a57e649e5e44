package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;

public class RelatorioBIQueryBuilder extends QueryBuilder<RelatorioBIQueryBuilder> {

	public RelatorioBIQueryBuilder() {
		this(IRestriction.AND);
	}

	public RelatorioBIQueryBuilder(int operador) {
		super(RelatorioBI.class, operador);
	}

	/**
	 * Reports kept in the given folder; a null folder selects the reports outside any folder.
	 */
	public RelatorioBIQueryBuilder pasta(final Long idRelatorioBIPasta) {
		if (idRelatorioBIPasta == null) {
			return fieldIsNull("relatorioBIPasta");
		}
		return field("relatorioBIPasta.idRelatorioBIPasta", idRelatorioBIPasta);
	}

}
