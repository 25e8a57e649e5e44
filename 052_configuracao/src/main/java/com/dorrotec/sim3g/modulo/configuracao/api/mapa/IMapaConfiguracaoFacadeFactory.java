package com.dorrotec.sim3g.modulo.configuracao.api.mapa;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fabrica de instâncias de {@link IMapaConfiguracaoFacade}.
 * 
 * 
 */
public interface IMapaConfiguracaoFacadeFactory extends IService
{
    /**
     * Fabricar uma instancia de {@link IMapaConfiguracaoFacade}.
     * 
     * @return IMapaConfiguracaoFacade
     */
    IMapaConfiguracaoFacade createNew();
}
