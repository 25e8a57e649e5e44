/*
 * Adds one query, buscaAtivos, returning a raw List and declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IAnimalGrausangueDAO extends IDAO {
	List buscaAtivos() throws DAOException;
}
