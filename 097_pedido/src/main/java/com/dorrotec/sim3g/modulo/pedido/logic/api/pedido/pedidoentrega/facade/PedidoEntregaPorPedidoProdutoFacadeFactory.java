/*
 * Creates a PedidoEntregaPorPedidoProdutoFacade for an IPedidoEntregaPorPedidoProdutoAggregate. It
 * reads the same two settings as the other delivery facade factories from the IGetParam service
 * obtained through ServiceManager: the maximum number of entregas (default 1) and the maximum
 * observation length (default 4000). It then passes them, together with the finalizado flag,
 * origin sigla and optional validator, to the constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaPorPedidoProdutoAggregate;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;

/**
 * Factory que cria um objeto PedidoEntregaPorPedidoProdutoFacade.
 *
 */
public class PedidoEntregaPorPedidoProdutoFacadeFactory {

    /**
     * Cria um objeto PedidoEntregaPorPedidoProdutoFacade.
     * @param pedidoEntrega
     * @param finalizado
     * @param sglOrigemPedido
     * @param validator
     * @return IPedidoEntregaPorPedidoProdutoFacade
     * @throws Exception
     */
    public IPedidoEntregaPorPedidoProdutoFacade create(final IPedidoEntregaPorPedidoProdutoAggregate pedidoEntrega, final boolean finalizado, final String sglOrigemPedido, final EntityValidatorTemplate validator) throws Exception {
        IGetParam param = ServiceManager.get(IGetParam.class);
        // The parameter keys and defaults are the same as in the other two factories, so one
        // setting governs all three facade kinds.
        long qtdeMaxEntrega = param.getLong("sim3g.pedido.entrega.maximoentregas", 1);
        long qtdeMaxObservacaoEntrega = param.getLong("sim3g.pedido.entrega.observacaoentrega.maximocaracteres", 4000);

        return new PedidoEntregaPorPedidoProdutoFacade(pedidoEntrega,qtdeMaxEntrega,qtdeMaxObservacaoEntrega,finalizado,sglOrigemPedido, validator);
    }
}
