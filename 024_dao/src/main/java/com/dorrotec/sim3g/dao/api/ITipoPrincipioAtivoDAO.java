/*
 * Extends IDAO with buscaAtivos, an untyped List lookup that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoPrincipioAtivoDAO extends IDAO {

	public List buscaAtivos() throws DAOException;

}
