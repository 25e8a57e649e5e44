/*
 * A service contract whose create method yields an ITipoOportunidadeFacade and may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoOportunidadeFacadeFactory extends IService {
	
	ITipoOportunidadeFacade create() throws Exception;

}
