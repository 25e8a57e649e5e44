/*
 * A service that hands out ILocalAgenciaFacade instances through createNew, which may fail with
 * WSException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface ILocalAgenciaFacadeFactory extends IService {

	public ILocalAgenciaFacade createNew() throws WSException;

}
