/*
 * Extends IDAO with buscaPorSigla, returning one TipoIdentificacao for a sigla or throwing
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public interface ITipoIdentificacaoDAO extends IDAO {

	public TipoIdentificacao buscaPorSigla(String sigla) throws DAOException;

}
