/*
 * Service-level factory whose novo() hands out IPromotorFacade instances to callers.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPromotorFacadeFactory extends IService {

	IPromotorFacade novo();

}
