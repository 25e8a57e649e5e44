/*
 * Declares one extra lookup, a TipoCobraCondPagamento for a TipoCobranca and CondicaoPagamento
 * pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public interface ITipoCobraCondPagamentoDAO extends IDAO {

	/**
	 * Declares no checked exception, unlike many lookups in sibling DAOs.
	 */
	public TipoCobraCondPagamento busca(TipoCobranca tipoCobranca, CondicaoPagamento cdp);
	
}
