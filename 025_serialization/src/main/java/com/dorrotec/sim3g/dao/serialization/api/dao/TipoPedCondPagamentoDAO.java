/*
 * Serves TipoPedCondPagamento records through PocketDAO by naming the entity class and returning a
 * new TipoPedCondPagamentoValidacao on each validator request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedCondPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.validation.api.entity.TipoPedCondPagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPedCondPagamentoDAO extends PocketDAO implements ITipoPedCondPagamentoDAO
{
	@Override
	public Class getAcessedClass() {
		return TipoPedCondPagamento.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedCondPagamentoValidacao();
	}
    
}
