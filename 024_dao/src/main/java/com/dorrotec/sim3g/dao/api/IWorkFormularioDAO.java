/*
 * Adds a paged, text-filtered listing and a matching count to the base IDAO contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IWorkFormularioDAO extends IDAO {

	List getList(String search, int firstResult, int maxResults, Class classe) throws DAOException;
	
	/**
	 * Takes the same search text as getList, but no paging bounds.
	 */
	int getCount(String search) throws DAOException;

}
