/*
 * Declares a lookup returning the LeadEtapaHistorico records of one lead, by its id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;

import java.util.List;

public interface ILeadEtapaHistoricoDAO extends IDAO {
	
	public List<LeadEtapaHistorico> getEtapaHistoricoPorLead(final long idLead);

}
