/*
 * Extends IDAO with three lookups that each declare DAOException: an unfiltered list, one entity
 * by sigla, and a list driven by a string argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;

import java.util.List;

public interface ITipoSitBasConhecimentoDAO extends IDAO {

	public List ativas() throws DAOException;

	public TipoSitBasConhecimento busca(String sigla) throws DAOException;

	public List findSigla(String sql) throws DAOException;
}
