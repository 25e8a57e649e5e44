/*
 * Extends IService to hand out workflow facades, either with no argument (novo) or from a long
 * session id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaWorkflowFacadeFactory extends IService {

	public IPesquisaWorkflowFacade novo();	
	public IPesquisaWorkflowFacade create(long session);
	public IPesquisaWorkflowFacade createFrom(long session);
}
