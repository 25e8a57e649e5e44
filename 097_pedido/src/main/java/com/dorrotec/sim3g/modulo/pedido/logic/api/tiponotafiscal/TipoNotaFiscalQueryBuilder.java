/*
 * Builds AND-combined restrictions on TipoNotaFiscal, for example for the repository's
 * buscaListComboTO; each filter appends an equality restriction and returns the builder for
 * chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class TipoNotaFiscalQueryBuilder extends QueryBuilder<TipoNotaFiscalQueryBuilder>{
	public TipoNotaFiscalQueryBuilder() {
		// Always the AND group; this builder has no or() factory.
		super(TipoNotaFiscal.class, IRestriction.AND);
	}

	@Override
	public TipoNotaFiscalQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Equality on the code. Because the group is AND, calling it with two different codes leaves
	 * no row that can match.
	 */
	public TipoNotaFiscalQueryBuilder sglTipoNotaFiscal(final String sglTipoNotaFiscal) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoNotaFiscal", sglTipoNotaFiscal));
		return this;
	}
}
