/*
 * Declares a paged search and a next-order value, both scoped by pedido id, plus a lookup by an id
 * array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IWsConfigPedidoNivelDAO extends IDAO {
	
	SearchReturn getList(String search, long pedido, Byte[] situacoes, int firstResult, int maxResults, Class classe);

	long getProximaOrdem(long pedido);

	List getCamposById(Long[] ids);
	
}
