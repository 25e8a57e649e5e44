/*
 * Extends IConsulta with one void method, dataVigencia, that takes a Date and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface ITabelaComissaoConsulta extends IConsulta {

	void dataVigencia(Date data) throws DAOException;
}
