package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Interface para Facade da Venda de Usuário
 */
public interface IVendaUsuarioFacadeFactory extends IService
{
    /**
     * May throw any checked exception, so callers must handle Exception.
     */
    public IVendaUsuarioFacade create() throws Exception;
}
