/*
 * Extends IDAO with one filtered, paged query that answers with a SearchReturn instead of a List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface ITipoDataComemorativaDAO extends IDAO {

	public SearchReturn getList(String nome, String sigla, Byte[] status, Byte[] ativo, int primeiro, int quantidade, Class classe);

}
