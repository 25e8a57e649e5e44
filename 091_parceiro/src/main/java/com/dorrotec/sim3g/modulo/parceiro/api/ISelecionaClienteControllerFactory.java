/*
 * Service that creates an ISelecionaClienteController bound to the given
 * pkFiltroOperacaoAgrupamento key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.osgi.api.services.IService;

abstract public interface ISelecionaClienteControllerFactory extends IService
{
	ISelecionaClienteController create(long pkFiltroOperacaoAgrupamento) throws Exception;
}
