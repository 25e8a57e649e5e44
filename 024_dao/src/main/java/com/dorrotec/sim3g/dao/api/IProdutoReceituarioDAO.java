/*
 * Declares one no-argument list lookup, buscaAtivos, which may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IProdutoReceituarioDAO extends IDAO {

	public List buscaAtivos() throws DAOException;

}
