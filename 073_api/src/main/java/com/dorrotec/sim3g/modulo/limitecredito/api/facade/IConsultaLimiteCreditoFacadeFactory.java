/*
 * Service whose create method supplies the consultation facade instances callers use.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConsultaLimiteCreditoFacadeFactory extends IService {
    
    public IConsultaLimiteCreditoFacade create();
}
