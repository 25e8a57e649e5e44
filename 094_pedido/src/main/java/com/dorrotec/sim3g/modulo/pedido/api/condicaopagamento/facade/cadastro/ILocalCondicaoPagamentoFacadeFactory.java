/*
 * Service interface that builds an ILocalCondicaoPagamentoFacade for a condicao de pagamento id
 * and a cliente id, and its create declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalCondicaoPagamentoFacadeFactory extends IService {
    ILocalCondicaoPagamentoFacade create(final Long idCondicaoPagamento, final Long idCliente);
}
