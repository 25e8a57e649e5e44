/*
 * Service contract that yields an IWsConfigConsultaNotaFiscalFacade from create, which may throw
 * any Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigConsultaNotaFiscalFacadeFactory extends IService {
	
	IWsConfigConsultaNotaFiscalFacade create() throws Exception;

}
