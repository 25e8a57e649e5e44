package com.dorrotec.sim3g.modulo.configuracao.api.integracao;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that hands out IConfiguracaoIntegracaoFacade instances through create(), which may throw
 * any Exception.
 */
public interface IConfiguracaoIntegracaoFacadeFactory extends IService
{

    /**
     * Cria uma nova instância da facade.
     * 
     * @return IConfiguracaoIntegracaoFacade
     * @throws Exception
     */
    IConfiguracaoIntegracaoFacade create() throws Exception;

}
