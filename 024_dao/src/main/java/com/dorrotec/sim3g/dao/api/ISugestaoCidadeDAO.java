/*
 * Adds to IDAO a single lookup of one SugestaoCidade by sv_id, a primitive long, and codibge, a
 * boxed Long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;

public interface ISugestaoCidadeDAO extends IDAO {
	public SugestaoCidade findBySugestaoVendaAndCidade(long sv_id, Long codibge) throws DAOException;
}
