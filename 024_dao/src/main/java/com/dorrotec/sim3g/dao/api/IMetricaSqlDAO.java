/*
 * Declares a paged list per planejamento metrica id plus two executeQuery overloads that run a SQL
 * string with filter maps, requested column names and an Integer limit, throwing DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Map;

public interface IMetricaSqlDAO
extends IDAO
{
	List getListPorPlanejamentoMetrica(long planejamentoMetricaId, Integer inicio, Integer quantidade, Class classe);
	public List executeQuery (String sql, Map<String, Object> filterColumnAsKey, List<String> columnNames, Integer limit) throws DAOException;
	public List executeQuery (String sql, Map<String, Object> mapSql, Map<String, Object> listFilter, List<String> columnNames, Integer limit) throws DAOException;
}
