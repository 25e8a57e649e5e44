/*
 * Extends IDAO with no-argument lookups that each return one TipoSituacaoAnotacao, an ordered
 * list, and a count with a paged list that share five filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;

import java.util.List;

/**
 * Marked deprecated, so each use of this interface draws a compiler warning.
 */
@Deprecated
public interface ITipoSituacaoAnotacaoDAO extends IDAO {
	
	public List buscaAtivasOrdenados() throws DAOException;

	public TipoSituacaoAnotacao finalizado() throws DAOException;

	public int getCountTipoSituacaoAnotacao(String nome, String sigla, Byte[] ativos, Byte[] cliente, Byte[] sistema);

	/**
	 * inicio and quantidade page the rows; classe sets the element type of the raw List.
	 */
	public List getList(String nome, String sigla, Byte[] ativos, Byte[] cliente, Byte[] sistema, int inicio, int quantidade, Class classe);

	public TipoSituacaoAnotacao novo() throws DAOException;

}
