/*
 * Service interface that creates IUsuarioFacade instances; create may throw.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioFacadeFactory extends IService {

    public IUsuarioFacade create() throws Exception;

}
