/*
 * Extends IConsulta. usuario and localFilial take entities and idnPadrao takes nothing; all three
 * return void and declare DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IUsuarioFilialConsulta extends IConsulta {

	void usuario(Usuario usuario) throws DAOException;

	void localFilial(Local localFilial) throws DAOException;

	void idnPadrao() throws DAOException;
}
