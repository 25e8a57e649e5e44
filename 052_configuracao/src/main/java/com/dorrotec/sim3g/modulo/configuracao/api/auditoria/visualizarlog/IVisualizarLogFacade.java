/*
 * Declares the log-viewer queries: audited entities by name, and an entity's columns, logs,
 * records and log columns driven by an IVisualizarLogSearchParams. Every query returns void, and
 * IVisualizarLogListener, reached through getEventDelegator, has one update method for each query.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog;

import com.dorrotec.sim3g.dao.api.searchparams.IVisualizarLogSearchParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IVisualizarLogFacade {

	void getEntidadesAuditadas(String nomeEntidade) throws Exception;

	void getColunasEntidade(IVisualizarLogSearchParams searchParams) throws Exception;

	void getLogsEntidade(IVisualizarLogSearchParams searchParams) throws Exception;

	void getRegistrosEntidade(IVisualizarLogSearchParams searchParams) throws Exception;

	void getColunasLog(IVisualizarLogSearchParams searchParams) throws Exception;

	EventDelegatorFactory.IEventDelegator<IVisualizarLogListener> getEventDelegator() throws Exception;
}
