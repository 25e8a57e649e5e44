/*
 * Service that builds a lead facade for a company id and lead id, and also exposes limparCache for
 * a single id.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.osgi.api.services.IService;

public interface ILeadFacadeFactoryAnd extends IService {
	ILeadFacadeAnd create(long idEmpresa, long idLead) throws Exception;

	void limparCache(long idOportunidade);
}
