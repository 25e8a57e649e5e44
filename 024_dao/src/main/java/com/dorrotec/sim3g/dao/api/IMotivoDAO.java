/*
 * Extends IDAO with one paged query that returns a SearchReturn rather than a plain List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IMotivoDAO extends IDAO {
	public SearchReturn getList(final String sgl, final Byte situacoes[], final String order, final int currentPage, final int maxItens, Class modelo);
}
