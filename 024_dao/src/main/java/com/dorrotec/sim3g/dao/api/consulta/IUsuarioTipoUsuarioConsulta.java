/*
 * Query contract extending IConsulta with two filter calls, one taking a TipoUsuario and one
 * taking a Usuario; either may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IUsuarioTipoUsuarioConsulta extends IConsulta {
    void tipoUsuario(TipoUsuario tipo) throws DAOException;
    void usuario(Usuario usuario) throws DAOException; // =
}
