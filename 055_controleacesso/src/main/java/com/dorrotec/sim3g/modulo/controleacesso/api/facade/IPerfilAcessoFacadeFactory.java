package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fábrica de facades de Perfil de Acesso.
 */
public interface IPerfilAcessoFacadeFactory extends IService {

    /**
     * Unlike IControleAcessoFacadeFactory.create, this may throw.
     */
    public IPerfilAcessoFacade create() throws Exception;
    
}
