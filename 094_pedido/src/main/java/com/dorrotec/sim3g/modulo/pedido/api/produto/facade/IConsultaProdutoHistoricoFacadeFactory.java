/*
 * Service whose novo method supplies a product history query facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConsultaProdutoHistoricoFacadeFactory extends IService {
    IConsultaProdutoHistoricoFacade novo() throws Exception;
}
