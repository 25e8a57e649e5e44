/*
 * Service interface whose create builds a new ICondicaoPagamentoFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface ICondicaoPagamentoFacadeFactory extends IService {
	ICondicaoPagamentoFacade create() throws Exception;
}
