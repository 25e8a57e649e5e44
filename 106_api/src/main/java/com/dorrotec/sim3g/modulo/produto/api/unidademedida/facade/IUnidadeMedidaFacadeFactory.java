/*
 * Service that builds an IUnidadeMedidaFacade; create takes no arguments.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUnidadeMedidaFacadeFactory extends IService {

	public abstract IUnidadeMedidaFacade create();
	
}
