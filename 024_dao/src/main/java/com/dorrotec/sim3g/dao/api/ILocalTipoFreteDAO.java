/*
 * Declares one method, list, which takes a TipoFrete and a Local and returns a raw List or throws
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

import java.util.List;

public interface ILocalTipoFreteDAO
extends IDAO
{
	public List list (TipoFrete tipoFrete, Local local)
	throws DAOException;
}
