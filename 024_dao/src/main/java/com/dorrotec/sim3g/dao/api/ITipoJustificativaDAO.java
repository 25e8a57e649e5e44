/*
 * Extends IDAO with a count and a list that both take sigla before nome, unlike the nome-first
 * order in most sibling DAOs. It also adds buscaPadrao for a single TipoJustificativa.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

import java.util.List;

public interface ITipoJustificativaDAO extends IDAO {

	public int getCountTipoJust(String sigla, String nome, Byte[] ativo, Byte[] padrao);

	public List getList(String sigla, String nome, Byte[] ativo, Byte[] padrao, int primeiro, int quantidade, Class classe);

	public TipoJustificativa buscaPadrao() throws DAOException;

}
