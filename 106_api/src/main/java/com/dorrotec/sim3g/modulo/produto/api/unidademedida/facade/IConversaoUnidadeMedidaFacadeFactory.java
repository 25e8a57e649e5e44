/*
 * Service that builds an IConversaoUnidadeMedidaFacade for the unit-of-measure id passed to
 * create.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConversaoUnidadeMedidaFacadeFactory extends IService {

	public abstract IConversaoUnidadeMedidaFacade create(Long idUnidadeMedida);
	
}
