package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

/**
 * Adds one filtered, paged search; paging uses start and limit as primitive ints, and status is a
 * Byte array.
 */
public interface IWsConfigIntegracaoDAO extends IDAO {

	/**
	 * Aplica o filtro para a listagem da tela de Configuração de Integrações com WS
	 * 
	 * @param nome
	 * @param tipo
	 * @param metodo
	 * @param parametros
	 * @param retorno
	 * @param descricao
	 * @param status
	 * @param start
	 * @param limit
	 * @param classe
	 * @return
	 */
	SearchReturn getList(String nome, String tipo, String metodo, String parametros, String retorno, String descricao, Byte[] status, int start, int limit, Class classe);

}
