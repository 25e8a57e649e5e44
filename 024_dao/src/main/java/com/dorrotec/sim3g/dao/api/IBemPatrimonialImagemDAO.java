/*
 * Extends IDAO with one busca that returns a raw List for a BemPatrimonial and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;

import java.util.List;

public interface IBemPatrimonialImagemDAO extends IDAO
{
	public List busca(BemPatrimonial bemPatrimonial) throws DAOException;
}
