/*
 * Declares one paged search over text, a set of field names and three Byte code filters, returning
 * SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IWsConfigPedidoProdutoDAO extends IDAO {
	
	SearchReturn getList(String search, Set<String> campos, Byte[] situacoes, Byte[] visiveis,
			Byte[] obrigatorios, int firstResult, int maxResults, Class classe);

}
