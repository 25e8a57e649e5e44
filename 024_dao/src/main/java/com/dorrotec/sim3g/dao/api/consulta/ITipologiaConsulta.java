/*
 * Extends IConsulta with one void method, local, that takes a Local and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

public interface ITipologiaConsulta extends IConsulta {
	void local(Local local) throws DAOException;
}
