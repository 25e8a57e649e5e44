/*
 * IService whose create builds an IAgendaTempoLembreteFacade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAgendaTempoLembreteFacadeFactory extends IService {
	
	public abstract IAgendaTempoLembreteFacade create() throws Exception;

}
