/*
 * Extends IService to hand out finished-survey record facades, either with no argument (novo) or
 * from a long session id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaFinalizadaFacadeFactory extends IService {
	
	public IPesquisaFinalizadaFacade novo();	
	public IPesquisaFinalizadaFacade create(long session);
	public IPesquisaFinalizadaFacade createFrom(long session);
}
