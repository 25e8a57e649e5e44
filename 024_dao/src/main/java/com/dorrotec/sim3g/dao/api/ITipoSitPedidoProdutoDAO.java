/*
 * Extends IDAO with one lookup that returns a single TipoSitPedidoProduto for a sigla and may
 * throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

public interface ITipoSitPedidoProdutoDAO extends IDAO {

	public TipoSitPedidoProduto buscaPorSigla(String sigla) throws DAOException;
}
