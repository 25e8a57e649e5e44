/*
 * Deletes the active movements of one order that are not yet processed, by passing a movement
 * query to the aggregate repository.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.service;

import com.dorrotec.sim3g.modulo.limitecredito.api.service.ILimiteCreditoExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoMovimentoQueryBuilder;

public class LimiteCreditoExcluiMovimentosService implements ILimiteCreditoExcluiMovimentosService {

	@Override
	public void excluiMovimentos(long pkPedido) throws Exception {
		// The default constructor uses AND, so all three filters must hold and processed movements
		// of the order are kept.
		LimiteCreditoMovimentoQueryBuilder query = new LimiteCreditoMovimentoQueryBuilder();
		query.pedido(pkPedido);
		query.idnProcessado((byte) 0);
		query.somenteAtivos();
		new LimiteCreditoAggregateRepository().removeMovimentacoes(query);
	}

}
