/*
 * Adds to IDAO one lookup of a single SugestaoUsuario by sv_id and usr_id, and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;

public interface ISugestaoUsuarioDAO extends IDAO {
	public SugestaoUsuario findBySugestaoVendaAndUsuario(long sv_id, Long usr_id) throws DAOException;
}
