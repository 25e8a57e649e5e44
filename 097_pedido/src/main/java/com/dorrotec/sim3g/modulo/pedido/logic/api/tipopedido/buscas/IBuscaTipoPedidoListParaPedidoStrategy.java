/*
 * Defines the contract for choosing the order types an order may use: each implementation receives
 * the order aggregate and the TipoPedido DAO and returns combo entries, or fails with
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaTipoPedidoListParaPedidoStrategy extends IService {

	List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoPedidoDAO dao) throws RepositoryException;
}
