/*
 * A standalone interface, not extending IDAO, whose single busca maps a String codigo to an
 * ICodigo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.ICodigo;

public interface IBuscaCodigoDAO
{
	public ICodigo busca(String codigo) throws DAOException;
}
