/*
 * Extends IConsulta with two void operations: periodo takes a start and an end Date and may throw
 * DAOException, while usuarioSupervisionado takes a Usuario and declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface IAgendaConsulta extends IConsulta {

	public void periodo(Date inicio, Date fim) throws DAOException;
	public void usuarioSupervisionado(Usuario usuario);
	
}
