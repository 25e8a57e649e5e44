/*
 * Service (extends IService) that builds an Android report facade for the given user, or fails
 * with WSException.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

public interface IRelatorioBIAndroidFacadeFactory extends IService {
    IRelatorioBIAndroidFacade create(Usuario usuario) throws WSException;
}
