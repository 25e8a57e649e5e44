/*
 * Creates a PedidoEntregaFacade for an aggregate. It reads the maximum number of entregas per item
 * (default 1) and the maximum observation length (default 4000) from the IGetParam service found
 * through ServiceManager, and passes the caller's flags and validator through unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaAggregate;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;

/**
 * Fabrica a facade de itens de pedidos de entrega
 */
public class PedidoEntregaFacadeFactory {
	/** Fabrica a facade de itens de pedidos de entrega. */
	public IPedidoEntregaFacade create(final IPedidoEntregaAggregate pedidoEntrega, final boolean finalizado, final String sglOrigemPedido, final EntityValidatorTemplate validator) throws Exception {
        // The parameters are read on every call, so a changed setting applies to the next facade
        // created.
        IGetParam param = ServiceManager.get(IGetParam.class);
        long qtdeMaxEntrega = param.getLong("sim3g.pedido.entrega.maximoentregas", 1);
        long qtdeMaxObservacaoEntrega = param.getLong("sim3g.pedido.entrega.observacaoentrega.maximocaracteres", 4000);

		return new PedidoEntregaFacade(pedidoEntrega,qtdeMaxEntrega,qtdeMaxObservacaoEntrega,finalizado, sglOrigemPedido, validator);
	}
}
