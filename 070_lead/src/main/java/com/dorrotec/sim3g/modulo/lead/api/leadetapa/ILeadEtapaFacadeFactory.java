/*
 * Service that creates lead stage facades; creation may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.lead.api.leadetapa;

import com.dorrotec.osgi.api.services.IService;

public interface ILeadEtapaFacadeFactory extends IService {
	ILeadEtapaFacade create() throws Exception;
}
