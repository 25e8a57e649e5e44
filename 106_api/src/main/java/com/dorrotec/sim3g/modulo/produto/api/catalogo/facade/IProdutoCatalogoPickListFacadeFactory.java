/*
 * Service that creates a pick-list facade from a single long id.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoCatalogoPickListFacadeFactory extends IService {

	public IProdutoCatalogoPickListFacade create(long id) throws Exception;
	
}
