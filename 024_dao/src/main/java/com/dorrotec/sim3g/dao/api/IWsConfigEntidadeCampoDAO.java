package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

import java.util.List;
import java.util.Set;

/**
 * getCount and getListTO share the same nine filter arguments; getListTO adds paging as nullable
 * Integer values.
 */
public interface IWsConfigEntidadeCampoDAO extends IDAO {
	/**
	 * Declares the broad Exception rather than DAOException, so callers must catch Exception.
	 */
	WsConfigEntidadeCampo busca(WsConfigEntidade entidade, String nome) throws Exception;

	/**
	 * Takes an array of ids and returns a raw List.
	 */
	List getListById(Long[] ids);

	/**
	 * @param search
	 * @param rotulo
	 * @param tabela
	 * @param coluna
	 * @param situacoes
	 * @param visiveis
	 * @param obrigatorios
	 * @param campos
	 * @param entidade
	 */
	int getCount(String search, String rotulo, String tabela, String coluna, Byte[] situacoes, Byte[] visiveis,
			Byte[] obrigatorios, Byte[] campos, Set<String> entidade);

	/**
	 * @param search
	 * @param rotulo
	 * @param tabela
	 * @param coluna
	 * @param situacoes
	 * @param visiveis
	 * @param obrigatorios
	 * @param campos
	 * @param entidade
	 * @param firstResult
	 * @param maxResults
	 * @param classe
	 */
	List getListTO(String search, String rotulo, String tabela, String coluna, Byte[] situacoes, Byte[] visiveis,
			Byte[] obrigatorios, Byte[] campos, Set<String> entidade, Integer firstResult, Integer maxResults, Class classe);
}
