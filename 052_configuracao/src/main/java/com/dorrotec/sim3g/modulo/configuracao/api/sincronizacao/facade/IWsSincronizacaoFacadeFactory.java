package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that hands out IWsSincronizacaoFacade instances through create(), which may throw any
 * Exception.
 */
public interface IWsSincronizacaoFacadeFactory extends IService
{
    /**
     * Instancializando um proxy de IWsSincronizacaoFacade
     * 
     * @return IWsSincronizacaoFacade
     * @throws Exception
     */
    IWsSincronizacaoFacade create() throws Exception;
}
