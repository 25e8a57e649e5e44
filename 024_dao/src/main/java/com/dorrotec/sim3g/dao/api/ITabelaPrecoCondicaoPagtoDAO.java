/*
 * Extends IDAO with two busca overloads. One returns an IPrimaryKey for a CondicaoPagamento and
 * TabelaPreco pair, and the other returns a raw List for a raw Collection of entities; both
 * declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.Collection;
import java.util.List;

public interface ITabelaPrecoCondicaoPagtoDAO extends IDAO {

	public IPrimaryKey busca(CondicaoPagamento condicao, TabelaPreco tabelaPreco) throws DAOException;

	List busca(Collection entities) throws DAOException;
}
