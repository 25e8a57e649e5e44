/*
 * Keeps one LeadFacadeAnd per key in the inherited cache, so calls with the same key share one
 * facade and its selected lead.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead.and;

import com.dorrotec.sim3g.modulo.lead.api.lead.and.ALeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;

public class LeadFacadeFactoryAnd extends ALeadFacadeFactoryAnd {

	@Override
	public ILeadFacadeAnd create(long key, long idUsuarioLogado) throws Exception {
		// An existing facade comes back whatever idUsuarioLogado is passed; only the first call
		// for a key sets the user.
		ILeadFacadeAnd leadFacadeAnd = get(key);
		if (leadFacadeAnd == null) {
			leadFacadeAnd = new LeadFacadeAnd(idUsuarioLogado);
			add(key, leadFacadeAnd);
		}
		return leadFacadeAnd;
	}

	@Override
	public void limparCache(long key) {
		// After removal, the next create for this key builds a new facade.
		remove(key);
	}

}
