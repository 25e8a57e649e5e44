/*
 * Service contract whose create method supplies an IImpostoFacade.
 */
package com.dorrotec.sim3g.modulo.produto.api.imposto;

import com.dorrotec.osgi.api.services.IService;

public interface IImpostoFacadeFactory extends IService {
    
    IImpostoFacade create() throws Exception;
    
}
