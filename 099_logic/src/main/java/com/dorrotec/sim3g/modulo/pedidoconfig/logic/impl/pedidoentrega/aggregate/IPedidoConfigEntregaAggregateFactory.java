/*
 * Declares the service that creates delivery aggregates for an order, either new from a code or
 * built from a stored delivery. It also clones a delivery into another order and adjusts the
 * running delivery order number.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigEntregaAggregateFactory extends IService {
			
	PedidoConfigEntregaAggregate createNew(IPedidoConfigAggregate pedidoAggregate, String sgl) throws WSException;
	
	PedidoConfigEntregaAggregate createFrom(IPedidoConfigAggregate pedidoAggregate, PedidoEntrega entrega) throws WSException;
	
	/**
	 * Sets the order value used for later deliveries; decrementarOrdem lowers it by one step.
	 */
	void alterarOrdem(long ordem);
	
	void decrementarOrdem();
	
	PedidoConfigEntregaAggregate clonarEntrega(IPedidoConfigAggregate pedidoAggregateNovo, PedidoConfigEntregaAggregate aggregateClone) throws WSException;
}
