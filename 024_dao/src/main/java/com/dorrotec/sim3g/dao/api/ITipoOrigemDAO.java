/*
 * Extends IDAO with buscaAtivos, plus a paged list and a count that share nome, sigla, ativo and
 * triturador filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoOrigemDAO extends IDAO {

	public List buscaAtivos() throws DAOException;

	public List getList(String nome, String sigla, Byte[] ativo, Byte[] triturador, int primeiro, int quantidade, Class classe);

	public int getCountOrigem(String nome, String sigla, Byte[] ativo, Byte[] triturador);

}
