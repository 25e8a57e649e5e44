/*
 * Declares per-lead history reads: the LeadHistorico entities, and events typed by a
 * caller-supplied class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;

import java.util.List;

public interface ILeadHistoricoDAO extends IDAO {

	public List<LeadHistorico> getHistoricoPorLead(final long idLead);
	
	public <T> List<T> getEvents(final long idLead, final Class<T> resultClass);
	
}
