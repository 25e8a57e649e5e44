/*
 * Service that creates catalog facades, either with no arguments or for a given order id.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoCatalogoFacadeFactory extends IService {

	IProdutoCatalogoFacade create() throws Exception;

	IProdutoCatalogoFacade create( long idPedido ) throws Exception;
}
