/*
 * Typed List<AtendimentoConfig> from buscaConfigsPadraoList, which declares DAOException, plus a
 * paged nome/descricao search wrapped in a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;

import java.util.List;

public interface IAtendimentoConfigDAO extends IDAO {

	public List<AtendimentoConfig> buscaConfigsPadraoList() throws DAOException;
	
	public SearchReturn getList(String nome, String descricao, int inicio, int quantidade, Class clazz);
}
