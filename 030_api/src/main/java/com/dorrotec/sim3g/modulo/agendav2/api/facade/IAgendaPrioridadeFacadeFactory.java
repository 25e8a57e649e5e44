/*
 * IService whose create builds an IAgendaPrioridadeFacade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAgendaPrioridadeFacadeFactory extends IService {
	
	public abstract IAgendaPrioridadeFacade create() throws Exception;

}
