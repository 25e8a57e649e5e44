/*
 * Service contract that builds an ICdaConsultaNotaFiscalFacade bound to one nota fiscal id, and
 * may fail with WSException.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface ICdaConsultaNotaFiscalFacadeFactory extends IService
{
	public ICdaConsultaNotaFiscalFacade create(long idNotaFiscal) throws WSException;
}
