/*
 * Service contract whose novo() supplies an IConfiguracaoImagensFacade for image and menu
 * configuration; creating it may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.imagens;

import com.dorrotec.osgi.api.services.IService;

public interface IConfiguracaoImagensFacadeFactory extends IService
{

    /**
     * Instancia
     * 
     * @return IConfiguracaoImagensFacade
     * @throws Exception
     */
    IConfiguracaoImagensFacade novo() throws Exception;
}
