/*
 * Extends IDAO with table-oriented operations: a String lookup by table name, a void validation
 * step, two DynamicTO builders and two SearchReturn queries driven by IVisualizarLogSearchParams,
 * plus getList with explicit table, column and paging arguments; every method except getListAll
 * declares the broad Exception, so callers must catch or rethrow it.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.searchparams.IVisualizarLogSearchParams;
import com.dorrotec.util.api.to.DynamicTO;

import java.math.BigDecimal;

public interface IAuditoriaTabelaDAO extends IDAO
{
	public String getColumnIdFromTable(String tabela) throws Exception;
	public void validateRecordsRequiredToDB() throws Exception;
	public DynamicTO getColunasLogs(IVisualizarLogSearchParams sp, Boolean individual) throws Exception;
	public DynamicTO getColunasEntidade(IVisualizarLogSearchParams sp, Boolean individual) throws Exception;
	public SearchReturn getLogsFromEntity(IVisualizarLogSearchParams sp) throws Exception;
	public SearchReturn getRegistersFromEntity(IVisualizarLogSearchParams sp) throws Exception;
	
	/**
	 * Declared without public, which interface methods imply; busca is a Boolean and inicio and
	 * quantidade are boxed Integers, so these parameters accept null at the type level.
	 */
	SearchReturn getList(String tabela, String coluna, Boolean busca, BigDecimal busca2, Integer inicio, Integer quantidade, Class<?> classe) throws Exception;
	
	/**
	 * The only method in this interface that declares no checked exception.
	 */
	SearchReturn getListAll(Class<?> classe) ;
}
