/*
 * Creates a PedidoEntregaPorPedidoFacade for an IPedidoEntregaPorPedidoAggregate. It looks up
 * IGetParam through ServiceManager and reads the maximum number of entregas (default 1) and the
 * maximum observation length in characters (default 4000) under the same keys as the per-item
 * factory. These limits go to the constructor along with the caller's finalizado flag, origin
 * sigla and validator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaPorPedidoAggregate;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;

/**
 * Factory que cria um objeto PedidoEntregaPorPedidoFacade.
 *
 */
public class PedidoEntregaPorPedidoFacadeFactory {
    /**
     * Cria um objeto PedidoEntregaPorPedidoFacade.
     * @param pedidoEntrega
     * @param finalizado
     * @param sglOrigemPedido
     * @param validator
     * @return IPedidoEntregaPorPedidoFacade
     * @throws Exception
     */
    public IPedidoEntregaPorPedidoFacade create(final IPedidoEntregaPorPedidoAggregate pedidoEntrega, final boolean finalizado, final String sglOrigemPedido, final EntityValidatorTemplate validator) throws Exception {
        IGetParam param = ServiceManager.get(IGetParam.class);
        // When the parameter is absent, the default of 1 allows a single entrega, matching the
        // other factories.
        long qtdeMaxEntrega = param.getLong("sim3g.pedido.entrega.maximoentregas", 1);
        long qtdeMaxObservacaoEntrega = param.getLong("sim3g.pedido.entrega.observacaoentrega.maximocaracteres", 4000);

        return new PedidoEntregaPorPedidoFacade(pedidoEntrega,qtdeMaxEntrega,qtdeMaxObservacaoEntrega, finalizado, sglOrigemPedido, validator);
    }
}
