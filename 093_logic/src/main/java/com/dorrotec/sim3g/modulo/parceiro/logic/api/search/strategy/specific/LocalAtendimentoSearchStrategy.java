/*
 * Reuses the local search query and adds an active-only restriction unless the system parameter
 * allowing inactive clients or locals in attendance holds a value other than 0.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.specific;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ILocalAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.LocalSearchStrategy;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class LocalAtendimentoSearchStrategy extends LocalSearchStrategy implements ILocalAtendimentoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		// The cast holds because LocalSearchStrategy.getQuery returns the LocalQueryBuilder it
		// builds.
		LocalQueryBuilder query = (LocalQueryBuilder) super.getQuery(fieldList,params,usuarioLogado);

		// When the parameter is not set, it reads as 0 and inactive locals are excluded.
		// somenteAtivos may run twice if the request already asked for active-only.
		long idn = ServiceManager.get(IGetParam.class).getLong("sim3g.atendimento.idnPermiteClienteOuLocalInativo", 0);
		if (idn == 0) {
			query.somenteAtivos();
		}

		return query;
	}
}
