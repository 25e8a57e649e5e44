/*
 * Extends IDAO with one lookup that returns a single TipoSituacaoFinanceiro for a sigla and may
 * throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;

public interface ITipoSituacaoFinanceiroDAO extends IDAO {

	public TipoSituacaoFinanceiro busca(String sigla) throws DAOException;
}
