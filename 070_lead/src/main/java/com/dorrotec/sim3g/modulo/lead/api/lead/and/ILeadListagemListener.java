/*
 * Callback for the lead listing: replace the whole list, update or remove one lead, or apply a
 * search string.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;

import java.util.List;

public interface ILeadListagemListener {

	void atualizarLeadList(List<LeadTO> leadTOList);

	void atualizarLead(LeadTO leadTO);

	void removerLead(Long idOportunidade);

	void filtrar(String strBusca);
}
