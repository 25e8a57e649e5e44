/*
 * Extends IConsulta. vigencia is overloaded: the no-argument form declares WSException, the Date
 * form declares DAOException, and idnAtivo declares none.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

public interface IRotaConsulta extends IConsulta {
	void idnAtivo();

	void vigencia() throws WSException;

	void usuario(Usuario usuario) throws DAOException;

	void vigencia(Date vigencia) throws DAOException;
}
