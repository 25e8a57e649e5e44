/*
 * Service that builds a registration-status search facade for a client id; creation may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISituacaoCadastralSearchFacadeFactory extends IService
{
	public ISituacaoCadastralSearchFacade create(long idCliente) throws Exception;

}
