/*
 * Declares a service whose single create method returns an IAtendimentoPesquisaPrecoFacade or
 * throws Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAtendimentoPesquisaPrecoFacadeFactory extends IService
{
    
    IAtendimentoPesquisaPrecoFacade create() throws Exception;
    
}
