/*
 * Declares one barcode text search with an active flag, returning a raw List and declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IProdutoGradeDAO extends IDAO {

	public List buscaPorCodigoBarra( final String busca, boolean active ) throws DAOException;

}
