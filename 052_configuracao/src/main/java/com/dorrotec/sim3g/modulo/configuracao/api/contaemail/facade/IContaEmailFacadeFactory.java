/*
 * Service interface whose create method supplies an email account facade and may throw.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IContaEmailFacadeFactory extends IService {

	IContaEmailFacade create() throws Exception;
}
