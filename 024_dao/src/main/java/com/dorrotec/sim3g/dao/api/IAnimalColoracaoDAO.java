/*
 * Adds buscaAtivos, a raw-List query declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IAnimalColoracaoDAO extends IDAO {
	List buscaAtivos() throws DAOException;
}
