/*
 * Declares a single extra query, buscaAtivos, on top of IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoAnimalDAO extends IDAO {

	List buscaAtivos() throws DAOException;

}
