/*
 * Service contract that produces IConjuntoFacade instances, either with no argument or for a given
 * codigo.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConjuntoFacadeFactory extends IService {
    
    public IConjuntoFacade create() throws Exception;

    public IConjuntoFacade create(long codigo) throws Exception;

}
