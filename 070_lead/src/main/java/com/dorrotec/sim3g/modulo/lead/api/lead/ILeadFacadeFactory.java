/*
 * Service that builds an ILeadFacade for the id of the logged-in user.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.osgi.api.services.IService;

public interface ILeadFacadeFactory extends IService {

	ILeadFacade create(long idUsuarioLogado) throws Exception;

}
