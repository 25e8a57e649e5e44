/*
 * Callback for lead attachments: replace the whole list, update a single attachment, or remove a
 * set of attachment ids.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;

import java.util.List;
import java.util.Set;

public interface ILeadAnexoListener {

	void atualizaLeadAnexoList(List<LeadAnexoTO> leadAnexoList);

	void atualizarOportunidadeAnexo(LeadAnexoTO leadAnexoTO);

	void removerAnexos(Set<Long> idOportunidadeAnexos);
	
}
