/*
 * Extends IDAO with one busca taking two raw Collections and returning a raw List, declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.Collection;
import java.util.List;

public interface IBloqueioDAO extends IDAO
{
	public List busca(Collection ids, Collection idsEntidades) throws DAOException;
}
