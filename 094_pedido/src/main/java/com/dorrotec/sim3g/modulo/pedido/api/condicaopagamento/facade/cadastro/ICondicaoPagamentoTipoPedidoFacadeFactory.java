/*
 * Service interface that builds an ICondicaoPagamentoTipoPedidoFacade bound to the given condicao
 * de pagamento id, failing with LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;

public interface ICondicaoPagamentoTipoPedidoFacadeFactory extends IService {
    ICondicaoPagamentoTipoPedidoFacade create(Long idCondicaoPagamento) throws LogicException;
}
