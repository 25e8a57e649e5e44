/*
 * Service-level factory whose novo() produces IRegistroPontoFacade instances for callers.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IRegistroPontoFacadeFactory extends IService {

	IRegistroPontoFacade novo();

}
