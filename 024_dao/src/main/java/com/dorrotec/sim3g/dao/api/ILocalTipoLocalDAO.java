/*
 * Declares the LocalTipoLocal contract: a single-record lookup by Local and TipoLocal, list
 * lookups by type or by user and Byte situation, and removal by the same pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILocalTipoLocalDAO
extends IDAO
{
	public LocalTipoLocal busca (Local local, TipoLocal tipoLocal)
	throws DAOException;
	
	public List busca (TipoLocal tipoLocal)
	throws DAOException;
	
	public List busca (Usuario usuario, Byte situacao)
	throws DAOException;
	
	public void remove (Local local, TipoLocal tipoLocal)
	throws DAOException;
}
