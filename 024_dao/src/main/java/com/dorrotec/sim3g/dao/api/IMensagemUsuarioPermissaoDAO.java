/*
 * Declares one removal taking two Usuario arguments, a user and a linked user, throwing
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IMensagemUsuarioPermissaoDAO
extends IDAO
{
	public void removeVinculo (Usuario usuario, Usuario usuarioVinculado)
	throws DAOException;
}
