/*
 * Builds AND-grouped restrictions over TipoDataComemorativa. descricao adds a CONTAINS match, and
 * idnPadrao adds an equality match that is skipped when the value is null.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

public class TipoDataComemorativaQueryBuilder extends QueryBuilder<TipoDataComemorativaQueryBuilder> {

	public TipoDataComemorativaQueryBuilder() {
		super(TipoDataComemorativa.class, IRestriction.AND);
	}

	public TipoDataComemorativaQueryBuilder descricao(String descricao) {
		// Added without a null check, unlike idnPadrao below.
		this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}

	/**
	 * Overrides the base builder's idnPadrao so that a null argument adds no restriction.
	 */
	@Override
	public TipoDataComemorativaQueryBuilder idnPadrao(Byte idnPadrao) {
		if (idnPadrao != null) {
			this.group.add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao));
		}
		return this;
	}

}
