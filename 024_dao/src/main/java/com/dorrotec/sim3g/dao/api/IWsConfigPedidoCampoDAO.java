/*
 * Declares a filtered, paged search, a next-order value and a lookup of fields by an array of ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IWsConfigPedidoCampoDAO extends IDAO {
	
	SearchReturn getList(String search, String rotulo, Set<String> campos, Byte[] situacoes, Byte[] visiveis, 
		Byte[] obrigatorios, Byte[] leituras, Byte[] tipos, Byte[] modulos, Byte[] editaveis, int firstResult, int maxResults, Class classe);

	/**
	 * Takes no arguments, so the value is not scoped to any parent record.
	 */
	long getProximaOrdem();

	List getCamposById(Long[] ids);
}
