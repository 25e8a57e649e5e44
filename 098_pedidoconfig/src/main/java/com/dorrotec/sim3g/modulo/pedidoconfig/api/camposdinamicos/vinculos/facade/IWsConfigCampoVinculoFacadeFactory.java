/*
 * Service contract that builds an IWsConfigCampoVinculoFacade for the given WsConfigCampo id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigCampoVinculoFacadeFactory extends IService {
    IWsConfigCampoVinculoFacade create(Long idWsConfigCampo) throws Exception;
}
