/*
 * Declares one filtered, paged search that returns a SearchReturn; unlike the nota fiscal variant,
 * it takes no sort arguments.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IWsConfigConsultaPedidoDAO extends IDAO {
	
	SearchReturn getList(String search, Set<String> campos, Byte[] situacoes, Byte[] visiveis,
			Byte[] obrigatorios, int firstResult, int maxResults, Class classe);

}
