/*
 * Pages through a query kept in this object's stateful storage. On a new search, or when no query
 * is stored yet, the query comes from the subclass hook configuraConsulta; otherwise the stored
 * one is reused. Each call then counts the rows, clamps the page and publishes the page rows, the
 * total and the state key.
 */
package com.dorrotec.bo.api.util.paginacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.stateful.AStatefulBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;

import java.util.List;

public abstract class APaginacaoBO extends AStatefulBO {

	private String resultContextKey;

	public APaginacaoBO(String stateKey, String resultContextKey)
		throws BusinessObjectException {
		super(stateKey);
		this.resultContextKey = resultContextKey;
	}

	protected IConsulta getConsulta(Class entityClass) throws DAOException {
		return DAOFactory.getDao(entityClass).criaConsulta();
	}

	public void execute(Context context) throws Exception {
		PaginacaoInfo info = (PaginacaoInfo) context.get(PaginacaoInfo.class.getName());
		List result;
		long count;
		IConsulta consulta;
		String valueKey = IConsulta.class.getName();
		// The query is stored under the IConsulta class name, so later calls without
		// isNovaConsulta reuse it and skip configuraConsulta.
		if(info.isNovaConsulta() || !containsState(valueKey)) {
			consulta = configuraConsulta(context);
			if(consulta == null) {
				throw new BusinessObjectException("Consulta para paginação não foi configurada");
			}
			setState(valueKey, consulta);
		} else {
			consulta = (IConsulta)getState(valueKey);
		}
		count = consulta.count();
		// For example, 45 rows with page size 10 give ceil(4.5) = 5 pages, and a requested page 7
		// is lowered to 5; with 0 rows the last page is 0.
		int lastPage = (int)Math.ceil(((double)count) / info.getPageSize());
		if(info.getPage() > lastPage) {
			info.setPage(lastPage);
		}
		result = consulta.listPage(info.getPage(), info.getPageSize());
		context.set(resultContextKey, result);
		context.set(resultContextKey + "_TOTAL", new Long(count));
		context.set(resultContextKey + "_STATE_KEY", getStateKey());
	}

	protected abstract IConsulta configuraConsulta(Context context) throws Exception;

}
