/*
 * Extends IDAO with a count and a paged list that share nome, sigla and ativo filters. It also
 * adds a no-argument busca that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoProdutoRupturaDAO extends IDAO {

	public int getCount(String nome, String sigla, Byte[] ativo);

	public List getList(String nome, String sigla, Byte[] ativo, int primeiro, int quantidade, Class classz);

	public List busca() throws DAOException;

}
