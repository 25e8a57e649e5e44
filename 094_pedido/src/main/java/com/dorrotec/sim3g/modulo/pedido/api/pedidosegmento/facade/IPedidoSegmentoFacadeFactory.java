/*
 * Service that creates segment facades, either from an existing order id or from six separate ids
 * passed one by one.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoSegmentoFacadeFactory extends IService {
    IPedidoSegmentoFacade create(long idPedido) throws Exception;

    IPedidoSegmentoFacade create(long idPessoa, long idFilialOperacao, long idPlano, long idCliente, long idServico, long idFornecedor) throws Exception;
}
