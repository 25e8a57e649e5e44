/*
 * Extends IConsulta with two void methods, one taking a Usuario and one a Date, each declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface IRotaUsuarioConsulta extends IConsulta {
	void usuario(Usuario usuario) throws DAOException;

	void vigencia(Date vigencia) throws DAOException;
}
