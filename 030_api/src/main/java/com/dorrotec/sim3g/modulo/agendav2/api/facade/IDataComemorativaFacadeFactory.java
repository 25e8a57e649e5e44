/*
 * Service that creates an IDataComemorativaFacade for a user id and a unit id. It declares no
 * checked exception.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDataComemorativaFacadeFactory extends IService {
    public abstract IDataComemorativaFacade create(final long idUsuarioSelected, final long idUnidadeSelected);
}
