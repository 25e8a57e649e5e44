/*
 * IService whose create method yields the IMixFacade that callers use.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMixFacadeFactory extends IService {

	public IMixFacade create() throws Exception;

}
