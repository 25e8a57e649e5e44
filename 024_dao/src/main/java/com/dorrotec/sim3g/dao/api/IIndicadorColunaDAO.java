/*
 * Declares a query listing an indicator's column records, taking a Class argument for the results.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IIndicadorColunaDAO extends IDAO {

	public List getListByIndicador(final long idIndicador, final Class resultClass);

}
