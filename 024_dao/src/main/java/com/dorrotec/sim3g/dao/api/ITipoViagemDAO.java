/*
 * Extends IDAO with an unfiltered list, plus a count and a paged list that share the nome, sigla
 * and ativos filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoViagemDAO extends IDAO {

	public List buscaAtivos() throws DAOException;

	public int getCountTipoViagem(String nome, String sigla, Byte[] ativos);

	public List getList(String nome, String sigla, Byte[] ativos, int inicio, int quantidade, Class classe);
}
