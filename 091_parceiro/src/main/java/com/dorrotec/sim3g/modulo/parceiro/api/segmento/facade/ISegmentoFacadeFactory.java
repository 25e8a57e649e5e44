/*
 * Service that creates ISegmentoFacade instances on demand; create may throw any exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISegmentoFacadeFactory extends IService{
    
    public ISegmentoFacade create() throws Exception;
    
}
