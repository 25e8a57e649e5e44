/*
 * Deprecated service contract that creates annotation-situation-type facades and may throw while
 * creating them.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

@Deprecated
public interface ITipoSituacaoAnotacaoFacadeFactory extends IService {
	
	ITipoSituacaoAnotacaoFacade create()
	throws Exception;

}
