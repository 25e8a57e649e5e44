/*
 * Declares one paged search filtered by text and situation codes, returning a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IWsConfigPedidoFormulaDAO extends IDAO {
	
	SearchReturn getList(String search, Byte[] situacoes, int firstResult, int maxResults, Class classe);

}
