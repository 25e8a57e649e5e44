/*
 * Declares a paged search and a next-order value scoped by pedido; the search also filters on
 * visiveis codes, and ids are looked up by array.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IWsConfigPedidoVinculoDAO extends IDAO {
	
	SearchReturn getList(String search, long pedido, Byte[] situacoes, Byte[] visiveis, 
		int firstResult, int maxResults, Class classe);

	long getProximaOrdem(long pedido);

	List getCamposById(Long[] ids);
}
