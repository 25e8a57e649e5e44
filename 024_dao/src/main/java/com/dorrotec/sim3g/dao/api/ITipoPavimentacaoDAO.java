/*
 * Extends IDAO with a count, a paged list and buscaAtivos. The count names its text filters nome
 * and sigla, while the list names them sigla and sigla2.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoPavimentacaoDAO extends IDAO {

	public int getCountPavimentacao(String nome, String sigla, Byte[] ativo);

	public List getList(String sigla, String sigla2, Byte[] ativo, int primeiro, int quantidade, Class classz);

	public List buscaAtivos() throws DAOException;

}
