/*
 * Extends IConsulta with two void operations that take a name with a boolean exato, or a Local,
 * and both may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

public interface IContatoPessoaConsulta extends IConsulta {

	public void nome(String nomeCompleto, boolean exato) throws DAOException;
	public void local(Local local) throws DAOException;
}
