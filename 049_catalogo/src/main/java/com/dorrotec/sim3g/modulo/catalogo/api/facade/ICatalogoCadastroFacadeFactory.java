/*
 * OSGi service that builds registration facades, either blank (create()) or for a given catalog
 * id.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICatalogoCadastroFacadeFactory extends IService {

    ICatalogoCadastroFacade create() throws Exception;

    ICatalogoCadastroFacade create(long id) throws Exception;

}
