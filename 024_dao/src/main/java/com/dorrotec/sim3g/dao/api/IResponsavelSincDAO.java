/*
 * Declares a single ResponsavelSinc search that takes every filter in one
 * IResponsavelSincSearchParams object, returns a SearchReturn and may fail with DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.searchparams.IResponsavelSincSearchParams;

/**
 * Interface DAO para objetos <code>ResponsavelSinc</code>.
 * 
 */
public interface IResponsavelSincDAO extends IDAO {

	SearchReturn getList(IResponsavelSincSearchParams fp) throws DAOException;

}
