/*
 * Runs audit-log queries for viewing: each of the five query methods gets the audit-table DAO from
 * DAOFactory, runs one lookup and pushes the result to the listener instead of returning it. The
 * listener is built once in the constructor by EventDelegatorFactory and is shared by every call
 * on this instance. getEventDelegator hands back that same object, so receivers registered through
 * it get the updates. Results travel as data plus the name of the key column, and record and log
 * searches add the total count from the SearchReturn.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.visualizarlog;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAuditoriaTabelaDAO;
import com.dorrotec.sim3g.dao.api.searchparams.IVisualizarLogSearchParams;
import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog.IVisualizarLogFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog.IVisualizarLogListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.AuditoriaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.DynamicTO;

public class VisualizarLogFacade implements IVisualizarLogFacade{

	/**
	 * Final and set only in the constructor, so every query on one facade notifies the same
	 * delegator.
	 */
	protected final IVisualizarLogListener listener;
	
	public VisualizarLogFacade() {
		this.listener = EventDelegatorFactory.createEventDelegator(IVisualizarLogListener.class);
	}

	@Override
	public void getEntidadesAuditadas(String periodo) throws Exception {

		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		// Only the period and Boolean.TRUE are given; the rows are requested as AuditoriaTO.
		SearchReturn sr = dao.getList(null, periodo, Boolean.TRUE, null, null, null, AuditoriaTO.class);
		this.listener.atualizaEntidadesAuditadas(sr.getList());
	}
	
	@Override
	public void getColunasEntidade(IVisualizarLogSearchParams params) throws Exception {

		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		DynamicTO result = dao.getColunasEntidade(params, false);
		// The chosen table's id column name is lowercased before the listener gets it alongside
		// the column data.
		this.listener.atualizaColunasEntidade(result, dao.getColumnIdFromTable(params.getTable()).toLowerCase());
		
	}
	
	@Override
	public void getRegistrosEntidade(IVisualizarLogSearchParams params) throws Exception {

		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		SearchReturn sr = dao.getRegistersFromEntity(params);
		String id = params.getTable();
		// With no table set, the id column is looked up with an empty string and is passed on
		// without lowercasing.
		if(id != null) {
			this.listener.atualizaRegistrosEncontrados(sr.getList(), dao.getColumnIdFromTable(id).toLowerCase(), sr.getCount());			
		}else {
			this.listener.atualizaRegistrosEncontrados(sr.getList(), dao.getColumnIdFromTable(""), sr.getCount());			
		}
	}
	
	@Override
	public void getColunasLog(IVisualizarLogSearchParams params) throws Exception {

		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		DynamicTO result = dao.getColunasLogs(params, false);
		// Log columns always use the fixed key name "ID" rather than a name looked up from a
		// table.
		this.listener.atualizarColunasLogs(result, "ID");
	}
	
	@Override
	public void getLogsEntidade(IVisualizarLogSearchParams params) throws Exception {

		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		SearchReturn sr = dao.getLogsFromEntity(params);
		// Log rows are keyed by a lowercase "id", unlike the uppercase "ID" given with the log
		// columns.
		this.listener.atualizaLogsEncontrados(sr.getList(), "id", sr.getCount());
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IVisualizarLogListener> getEventDelegator() throws Exception {
		// the listener created by the factory is itself the event delegator
		return (EventDelegatorFactory.IEventDelegator<IVisualizarLogListener>) this.listener;
	}

}
