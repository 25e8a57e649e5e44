/*
 * OSGi service that yields pick-list facades for a catalog id (create or createFrom) or with no id
 * (novo). None of the three declares a checked exception.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICatalogoCadastroPickListFacadeFactory extends IService {

    ICatalogoCadastroPickListFacade create(long idCatalogo);

    ICatalogoCadastroPickListFacade createFrom(long idCatalogo);

    ICatalogoCadastroPickListFacade novo();

}
