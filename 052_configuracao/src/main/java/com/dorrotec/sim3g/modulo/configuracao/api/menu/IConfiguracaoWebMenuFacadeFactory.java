package com.dorrotec.sim3g.modulo.configuracao.api.menu;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fabrica de instâncias de {@link IConfiguracaoWebMenuFacade}.
 * 
 * 
 */
public interface IConfiguracaoWebMenuFacadeFactory extends IService
{
    /**
     * Fabricar uma instancia de {@link IConfiguracaoWebMenuFacade}.
     * 
     * @return IConfiguracaoWebMenuFacade
     */
    IConfiguracaoWebMenuFacade createNew();
}
