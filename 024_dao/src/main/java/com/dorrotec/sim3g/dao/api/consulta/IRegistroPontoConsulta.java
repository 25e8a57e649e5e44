/*
 * Extends IConsulta with two void methods, one taking a Date and one a Usuario, both declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface IRegistroPontoConsulta extends IConsulta {

	public void data(Date data) throws DAOException;

	public void usuario(Usuario usuario) throws DAOException;

}
