/*
 * Service interface whose create builds a new ICampanhaFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.campanha;

import com.dorrotec.osgi.api.services.IService;

public interface ICampanhaFacadeFactory extends IService {
	ICampanhaFacade create() throws Exception;
}
