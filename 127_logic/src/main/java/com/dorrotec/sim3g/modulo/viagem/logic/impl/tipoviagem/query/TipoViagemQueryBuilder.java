/*
 * Query builder bound to the TipoViagem model class; the second constructor also passes an integer
 * restriction on to the QueryBuilder superclass.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class TipoViagemQueryBuilder extends QueryBuilder<TipoViagemQueryBuilder> {

	public TipoViagemQueryBuilder() {
		super(TipoViagem.class);
	}

	public TipoViagemQueryBuilder(final int restricao) {
		super(TipoViagem.class, restricao);
	}
}
