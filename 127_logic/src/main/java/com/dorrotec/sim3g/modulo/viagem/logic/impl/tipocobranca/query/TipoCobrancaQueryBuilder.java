/*
 * Query builder bound to TipoCobranca with no filters of its own. The optional int goes straight
 * to the base constructor, and filtering uses inherited methods such as somenteAtivos.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class TipoCobrancaQueryBuilder extends QueryBuilder<TipoCobrancaQueryBuilder> {

	
	public TipoCobrancaQueryBuilder() {
		super(TipoCobranca.class);
	}
	
	public TipoCobrancaQueryBuilder(int restricao) {
		super(TipoCobranca.class, restricao);
	}	
	
}
