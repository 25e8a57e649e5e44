/*
 * Extends IDAO with one lookup returning a TipoEnvio for a sigla, declared to throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public interface ITipoEnvioDAO extends IDAO {

	public TipoEnvio busca(String sigla) throws DAOException;

}
