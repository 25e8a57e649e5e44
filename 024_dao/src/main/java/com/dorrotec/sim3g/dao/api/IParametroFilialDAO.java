/*
 * Declares one lookup of ParametroFilial by parameter id and filial id, which fails with
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;

public interface IParametroFilialDAO extends IDAO{

	public ParametroFilial busca( long idParametro, long idFilial )throws DAOException;
	
}
