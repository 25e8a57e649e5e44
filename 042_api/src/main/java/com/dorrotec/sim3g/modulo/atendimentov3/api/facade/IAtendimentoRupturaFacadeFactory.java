/*
 * Factory service whose create method returns an IAtendimentoRupturaFacade and is declared to
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAtendimentoRupturaFacadeFactory extends IService {
	public IAtendimentoRupturaFacade create() throws Exception;
}
