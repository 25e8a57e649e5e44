/*
 * Declares a service that hands out IAtendimentoFacade instances: create takes no arguments, while
 * createFrom, update and removeFacadeMemory each take a long id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IAtendimentoFacadeFactory extends IService
{
    
    IAtendimentoFacade create() throws Exception;

    IAtendimentoFacade createFrom(long idFacade, long idUsuario) throws WSException;

    void update(long id, IAtendimentoFacade facade);

    void removeFacadeMemory(long id);
    
}
