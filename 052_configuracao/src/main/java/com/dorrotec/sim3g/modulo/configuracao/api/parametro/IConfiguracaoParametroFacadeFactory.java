package com.dorrotec.sim3g.modulo.configuracao.api.parametro;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that hands out IConfiguracaoParametroFacade instances through create(), which may throw
 * any Exception.
 */
public interface IConfiguracaoParametroFacadeFactory extends IService
{

    /**
     * Cria uma nova instância da facade.
     * 
     * @return IConfiguracaoParametroFacade
     * @throws Exception
     */
    IConfiguracaoParametroFacade create() throws Exception;

}
