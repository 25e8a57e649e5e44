/*
 * Service that builds an IDispositivoFacade for the client number it receives.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.dispositivo;

import com.dorrotec.osgi.api.services.IService;

public interface IDispositivoFacadeFactory extends IService {
	IDispositivoFacade create(long theClient);

}
