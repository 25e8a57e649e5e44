/*
 * Adds to IDAO one lookup of a single SugestaoParceiro by sv_id and par_id, and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;

public interface ISugestaoParceiroDAO extends IDAO {
	public SugestaoParceiro findBySugestaoVendaAndParceiro(long sv_id, Long par_id) throws DAOException;
}
