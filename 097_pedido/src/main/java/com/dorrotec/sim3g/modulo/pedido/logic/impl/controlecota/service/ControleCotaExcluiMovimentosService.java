/*
 * Deletes one order's quota movements that are still active and not yet processed. It builds a
 * movement query filter and passes it to the quota aggregate repository, which removes the
 * matching rows.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.controlecota.service;

import com.dorrotec.sim3g.modulo.pedido.impl.controlecota.service.IControleCotaExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;

/**
 * Serviço que exclui as movimentações de cota ativas e não processadas de um pedido.
 */
public class ControleCotaExcluiMovimentosService implements IControleCotaExcluiMovimentosService {

	@Override
	public void excluiMovimentos(long idPedido) throws Exception {
			
		ControleCotaMovimentoQueryBuilder query = new ControleCotaMovimentoQueryBuilder();
		query.pedido(idPedido);
		// Zero selects only unprocessed movements, so movements already processed are kept.
		query.idnProcessado((byte) 0);
		query.somenteAtivos();
		
		ControleCotaAggregateRepository aggRepository = new ControleCotaAggregateRepository();
		aggRepository.removeMovimentacoes(query);
	}
}
