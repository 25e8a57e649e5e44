/*
 * Callback receiving the refreshed history of a lead as a list of history TOs.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;

import java.util.List;

public interface ILeadHistoricoListener {
	void atualizarLeadHistoricoList(List<LeadHistoricoTO> leadHistoricoList);
}
