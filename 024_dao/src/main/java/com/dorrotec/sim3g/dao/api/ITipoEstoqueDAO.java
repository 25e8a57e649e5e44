/*
 * Extends IDAO with buscaPorSigla, returning a TipoEstoque for a sigla or throwing DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public interface ITipoEstoqueDAO extends IDAO {

	public TipoEstoque buscaPorSigla(String sigla) throws DAOException;

}
