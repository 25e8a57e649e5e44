/*
 * Declares one filtered, paged search that returns a SearchReturn and is sorted by a column name
 * and direction given as strings.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IWsConfigConsultaNotaFiscalDAO extends IDAO {
	
	SearchReturn getList(String search, Set<String> campos, Byte[] situacoes, Byte[] visiveis,
			Byte[] obrigatorios, int firstResult, int maxResults, Class classe, String ordem, String ascdesc);

}
