/*
 * Extends IConsulta with two void methods, one taking a Usuario and one a Local, both declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface ITipoPedidoConsulta extends IConsulta {

	void usuario(Usuario usuario) throws DAOException;

	public void local(Local local) throws DAOException;

}
