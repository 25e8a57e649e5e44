/*
 * An IService that produces ITipoTelefoneFacade instances through create(), which may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoTelefoneFacadeFactory extends IService{
	public ITipoTelefoneFacade create() throws Exception;
}
