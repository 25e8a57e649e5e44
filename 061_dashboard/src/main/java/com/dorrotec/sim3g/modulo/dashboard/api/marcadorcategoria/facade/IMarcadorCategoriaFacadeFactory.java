/*
 * Service whose createNew supplies an IMarcadorCategoriaFacade to callers.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMarcadorCategoriaFacadeFactory extends IService {

    public IMarcadorCategoriaFacade createNew();

}
