/*
 * An IService whose createNew builds an IAtendimentoConfigFacade and, unlike the other factories
 * here, declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao;

import com.dorrotec.osgi.api.services.IService;

public interface IAtendimentoConfigFacadeFactory extends IService {
	
	public IAtendimentoConfigFacade createNew() ;

}
