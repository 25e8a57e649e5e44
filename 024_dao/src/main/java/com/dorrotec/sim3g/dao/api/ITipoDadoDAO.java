/*
 * Declares one lookup by sgl, which returns a List rather than a single record.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoDadoDAO extends IDAO {
	
	List findBySgl(final String sgl) throws DAOException;

}
