/*
 * OSGi-style service whose create call supplies an IAbastecimentoProdutoFacade.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAbastecimentoProdutoFacadeFactory extends IService {

    IAbastecimentoProdutoFacade create() throws Exception;

}
