/*
 * Declares one paged search filtered by text, a set of field names and situation codes.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IWsConfigPedidoGeralDAO extends IDAO {
	
	SearchReturn getList(String search, Set<String> campos, Byte[] situacoes,
			int firstResult, int maxResults, Class classe);
}
