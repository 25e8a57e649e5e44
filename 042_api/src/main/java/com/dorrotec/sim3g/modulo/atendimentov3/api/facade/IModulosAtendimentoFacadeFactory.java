/*
 * Factory service whose createNew returns an IModulosAtendimentoFacade and declares no checked
 * exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IModulosAtendimentoFacadeFactory extends IService {

	IModulosAtendimentoFacade createNew();
}
