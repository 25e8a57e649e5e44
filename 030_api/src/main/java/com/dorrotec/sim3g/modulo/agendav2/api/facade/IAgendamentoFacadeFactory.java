/*
 * Service with three ways to get an IAgendamentoFacade: from a selected appointment plus a user,
 * from an appointment id alone, or novo with neither.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IAgendamentoFacadeFactory extends IService {
	
	/**
	 * The only variant that declares WSException.
	 */
	public abstract IAgendamentoFacade createFrom(final long idAgendamentoSelecionado, final long idUsuario) throws WSException;

	public abstract IAgendamentoFacade create(final long idAgendamentoSelecionado);

	public abstract IAgendamentoFacade novo();

}
