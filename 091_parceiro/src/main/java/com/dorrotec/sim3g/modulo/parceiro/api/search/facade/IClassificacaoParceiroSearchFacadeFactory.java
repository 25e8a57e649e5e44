/*
 * Service that builds a partner classification search facade for a client id; creation may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IClassificacaoParceiroSearchFacadeFactory extends IService
{
	public IClassificacaoParceiroSearchFacade create(long idCliente) throws Exception;

}
