/*
 * Extends IDAO with a single-record lookup by sigla and an unpaged list filtered by sigla,
 * descricao and one Byte[] filter.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

import java.util.List;

public interface ITipoSituacaoPedidoDAO extends IDAO {

    public TipoSituacaoPedido buscaPorSigla(String sigla) throws DAOException;

	public List getList(String sigla, String descricao, Byte[] parcelaCartao201, Class classe);
}
