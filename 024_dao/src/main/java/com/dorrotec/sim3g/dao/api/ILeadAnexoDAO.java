/*
 * Declares attachment reads for a lead: a typed list, a single attachment by its id, and an
 * untyped list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ILeadAnexoDAO extends IDAO {
	
	public List getAnexoList(final long idLead, final Class resultClass);

	public Object getAnexo(final long idLeadAnexo, final Class resultClass);

	public List getAnexoPorLead(final long idLead);
	
}
