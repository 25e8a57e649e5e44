/*
 * Declares a paged search and a next-order value, both scoped by pedido and tipo, plus a lookup by
 * an id array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IWsConfigPedidoFiltroDAO extends IDAO {
	
	SearchReturn getList(String search, long pedido, long tipo, Byte[] situacoes, 
		Byte[] visiveis, int firstResult, int maxResults, Class classe);

	long getProximaOrdem(long pedido, long tipo);

	List getCamposById(Long[] ids);
}
