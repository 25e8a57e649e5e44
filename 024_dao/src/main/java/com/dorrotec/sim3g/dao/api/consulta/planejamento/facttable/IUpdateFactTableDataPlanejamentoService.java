/*
 * Declares a contract for configuring insert column names, a target table name and an id,
 * collecting rows as name-to-value maps, and persisting, which can throw WSException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.facttable;

import com.dorrotec.util.api.exception.WSException;

import java.util.Map;
import java.util.Set;

public interface IUpdateFactTableDataPlanejamentoService {

	public void setInsertParams(Set<String> params);

	public void setTableName(String tableName);

	public void setId(long id);

	public void addRow(Map<String, Object> map);

	public void persist() throws WSException;

}
