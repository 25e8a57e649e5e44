/*
 * Declares TipoBemPatrimonial queries: the active records and a single record by sgl.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

import java.util.List;

public interface ITipoBemPatrimonialDAO extends IDAO {

	List buscaAtivos() throws DAOException;

	TipoBemPatrimonial busca(String sgl) throws DAOException;

}
