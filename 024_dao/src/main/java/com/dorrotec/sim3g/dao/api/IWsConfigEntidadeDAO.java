/*
 * Adds three methods to IDAO: a lookup by description, and a count and a page query that share one
 * filter set.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

import java.util.List;

public interface IWsConfigEntidadeDAO extends IDAO {
	/**
	 * Declares DAOException, unlike the two queries below it.
	 */
	WsConfigEntidade busca(String descricao) throws DAOException;

	/**
	 * Takes the same filters as getListTO but no paging, so a caller can pair a total with one
	 * page.
	 */
	int getCount(String[] entidade, String search, String rotulo, Byte[] situacoes,
			Byte[] visiveis, Byte[] obrigatorios, Byte[] campos);

	List getListTO(String[] entidade, String search, String rotulo, Byte[] situacoes,
			Byte[] visiveis, Byte[] obrigatorios, Byte[] campos, Integer firstResult, Integer maxResults, Class entity);

}
