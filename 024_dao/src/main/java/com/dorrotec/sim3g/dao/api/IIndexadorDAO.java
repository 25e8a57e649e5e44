/*
 * Adds one lookup that returns a single Indexador for a codigo and throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Indexador;

public interface IIndexadorDAO extends IDAO {
		
	public Indexador busca(String codigo) throws DAOException;
	
}
