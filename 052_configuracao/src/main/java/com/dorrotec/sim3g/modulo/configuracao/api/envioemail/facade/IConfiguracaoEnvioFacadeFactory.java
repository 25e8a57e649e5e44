/*
 * Service interface whose create method supplies a sending-configuration facade and may throw.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConfiguracaoEnvioFacadeFactory extends IService {

	IConfiguracaoEnvioFacade create() throws Exception;
}
