/*
 * Extends IDAO with a count and a paged list that share nome, sigla and ativo filters. It also
 * adds buscaPadrao, which returns one TipoImpacto or throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;

import java.util.List;

public interface ITipoImpactoDAO extends IDAO {

	public int getCountTipoImpacto(String nome, String sigla, Byte[] ativo);

	public List getList(String nome, String sigla, Byte[] ativo, int primeiro, int quantidade, Class classe);

	public TipoImpacto buscaPadrao() throws DAOException;

}
