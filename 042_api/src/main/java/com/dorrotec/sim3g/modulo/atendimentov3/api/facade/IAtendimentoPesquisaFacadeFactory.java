/*
 * Declares a service whose acessar method, unlike the create of the other factories, returns an
 * IAtendimentoPesquisaFacade.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAtendimentoPesquisaFacadeFactory extends IService
{
    
    IAtendimentoPesquisaFacade acessar() throws Exception;
    
}
