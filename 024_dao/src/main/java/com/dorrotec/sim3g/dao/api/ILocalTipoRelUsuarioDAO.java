/*
 * Declares three busca overloads over a Local with a Usuario, a TipoVinculoCliente or both; each
 * two-argument form returns a raw List, while the three-argument form returns one
 * LocalTipoRelUsuario.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILocalTipoRelUsuarioDAO
extends IDAO
{
	public List busca (Local local, Usuario usuario)
	throws DAOException;
	
	public List busca (Local local, TipoVinculoCliente tipoVinculoCliente)
	throws DAOException;
	
	public LocalTipoRelUsuario busca (Local local, Usuario usuario, TipoVinculoCliente tipoVinculoCliente)
	throws DAOException;
}
