/*
 * Declares a query listing the grouping records of one indicator, with a text filter.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IIndicadorAgrupamentoDAO extends IDAO {
	
	public List getListByIndicador(final Long idIndicador, final String filter, final Class resultClass);

}
