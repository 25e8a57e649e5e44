/*
 * Declares one query taking a TipoCobranca and a Local, returning a raw List or throwing
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.util.List;

public interface ILocalTipoCobrancaDAO
extends IDAO
{
	public List buscaPorTipoCobrancaELocal (TipoCobranca tipoCobranca, Local local)
	throws DAOException;
}
