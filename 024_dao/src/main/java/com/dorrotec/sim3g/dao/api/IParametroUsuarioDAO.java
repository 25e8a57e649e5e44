/*
 * Declares one lookup of ParametroUsuario by user id and company id, which fails with
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;

public interface IParametroUsuarioDAO extends IDAO{

	public ParametroUsuario busca( long id_usuario, long id_empresa )throws DAOException;
}
