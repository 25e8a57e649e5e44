/*
 * Produces IProjetoAgricolaFacade instances either with no arguments or from primitive idEmpresa
 * and idAtendimento, optionally with idCampanha. removeFacadeMemory is keyed by idEmpresa alone.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IProjetoAgricolaFacadeFactory extends IService {
	
	public IProjetoAgricolaFacade create() throws Exception;
	
	public IProjetoAgricolaFacade createFrom(long idEmpresa, long idAtendimento, long idCampanha) throws WSException;
	
	public IProjetoAgricolaFacade createFrom(long idEmpresa, long idAtendimento) throws WSException;
	
	public void removeFacadeMemory(long idEmpresa);
	
}
