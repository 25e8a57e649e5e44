/*
 * Service that returns an ISugestaoUnidadeFederativaFacade for one long argument named
 * idSugestaoVendaProdutoConfigVendaTO, and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoUnidadeFederativaFacadeFactory extends IService {

	public ISugestaoUnidadeFederativaFacade create(long idSugestaoVendaProdutoConfigVendaTO) throws Exception;

}
