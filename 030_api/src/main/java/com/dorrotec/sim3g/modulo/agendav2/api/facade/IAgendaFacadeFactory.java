/*
 * Service with three ways to get an IAgendaFacade: createFrom with a user id, create with an
 * agenda id, or novo with none. None of them declares a checked exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAgendaFacadeFactory extends IService {
    public abstract IAgendaFacade createFrom(final long idUsuario);

    public abstract IAgendaFacade create(final long idAgendaSelected);

    public abstract IAgendaFacade novo();
}
