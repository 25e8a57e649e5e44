/*
 * Service whose create method supplies IServicoFacade instances and may throw.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico;

import com.dorrotec.osgi.api.services.IService;

public interface IServicoFacadeFactory extends IService {

	public IServicoFacade create() throws Exception;

}
