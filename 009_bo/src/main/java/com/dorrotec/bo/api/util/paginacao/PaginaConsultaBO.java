/*
 * Concrete pager that hands query building to the AConfiguraConsulta given at construction,
 * passing it the current context whenever APaginacaoBO needs a new query.
 */
package com.dorrotec.bo.api.util.paginacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.busca.AConfiguraConsulta;
import com.dorrotec.dao.api.IConsulta;

public class PaginaConsultaBO extends APaginacaoBO {

	private AConfiguraConsulta consulta;

	public PaginaConsultaBO(String stateKey, String resultContextKey, AConfiguraConsulta consulta)
		throws BusinessObjectException {
		super(stateKey, resultContextKey);
		this.consulta = consulta;
	}

	protected IConsulta configuraConsulta(Context context) throws Exception {
		return consulta.getConsulta(context);
	}
}
