package com.dorrotec.sim3g.modulo.produto.api.localentrega;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that builds delivery-location facades. Each create call may throw.
 */
public interface ILocalEntregaFacadeFactory extends IService {
    
    ILocalEntregaFacade create() throws Exception;
    
}
