/*
 * Extends IConsulta with one argument-free void operation, feriado, which may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IDataComemorativaConsulta extends IConsulta {

	public void feriado() throws DAOException;
}
