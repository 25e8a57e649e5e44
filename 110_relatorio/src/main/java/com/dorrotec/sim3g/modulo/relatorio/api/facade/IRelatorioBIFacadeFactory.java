package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

/**
 * Service that creates a report facade for the given user, or fails with WSException.
 */
public interface IRelatorioBIFacadeFactory extends IService {
    public IRelatorioBIFacade create(Usuario aUsuario) throws WSException;
}
