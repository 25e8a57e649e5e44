/*
 * Declares an exec contract identical to the order-level strategy's, returning price-table combo
 * entries for an order, but without extending IService.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaTabelaPrecoListParaLocalStrategy {
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO tpDao) throws RepositoryException;
}
