package com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda;

import com.dorrotec.osgi.api.services.IService;

/**
 * Interface constituinte dos métodos responsáveis pela criação de uma instância da classe
 *  implementada da interface IAjudaFacade.
 * 
 */
public interface IAjudaFacadeFactory extends IService {

    /**
     * @param serviceKey Usada pelo PojoRegistry.
     * @return instância do AjudaFacade.
     */
	IAjudaFacade create(String serviceKey);
}
