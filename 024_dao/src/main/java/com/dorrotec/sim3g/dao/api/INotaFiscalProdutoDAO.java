/*
 * Extends IDAO with one lookup that takes a List of notas and can throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface INotaFiscalProdutoDAO extends IDAO {

	public List buscaPorNotaFiscalList(final List notas) throws DAOException;
}
