/*
 * Declares a paged search with the same filters as the produto variant, plus an unscoped
 * next-order value and a lookup by ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IWsConfigPedidoResumoDAO extends IDAO {
	
	SearchReturn getList(String search, Set<String> campos, Byte[] situacoes, Byte[] visiveis, 
		Byte[] obrigatorios, int firstResult, int maxResults, Class classe);

	long getProximaOrdem();

	List getCamposById(Long[] ids);
}
