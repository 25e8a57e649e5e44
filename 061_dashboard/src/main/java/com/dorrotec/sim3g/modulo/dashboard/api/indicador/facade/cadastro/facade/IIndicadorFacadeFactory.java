/*
 * An IService returning an IIndicadorFacade from an organization id, an existing id, or both ids;
 * every variant may throw WSException.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IIndicadorFacadeFactory extends IService {

	IIndicadorFacade createNew(long idOrganizacao) throws WSException;

	IIndicadorFacade createFrom(long id) throws WSException;

	IIndicadorFacade createNew(long idOrganizacao, long idIndicador) throws WSException;

}
