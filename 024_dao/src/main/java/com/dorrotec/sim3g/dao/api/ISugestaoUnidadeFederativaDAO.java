/*
 * Adds to IDAO one lookup of a single SugestaoUnidadeFederativa by sv_id and uf_id, and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;

public interface ISugestaoUnidadeFederativaDAO extends IDAO {
	public SugestaoUnidadeFederativa findBySugestaoVendaAndUF(long sv_id, Long uf_id) throws DAOException;
}
