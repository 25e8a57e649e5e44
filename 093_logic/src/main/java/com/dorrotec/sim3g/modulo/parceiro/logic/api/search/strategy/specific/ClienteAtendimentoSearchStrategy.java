/*
 * Reuses the client search query and then forces active-only results unless the system parameter
 * for inactive clients or locals in attendance is set to a value other than 0.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.specific;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClienteAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy.ClienteSearchStrategy;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class ClienteAtendimentoSearchStrategy extends ClienteSearchStrategy implements IClienteAtendimentoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		IQueryBuilder cq = super.getQuery(fieldList, params, usuarioLogado);

		// The parameter defaults to 0 when it is not set, so active-only becomes the default. Any
		// other value, such as 1, leaves the inherited query unchanged.
		long idn = ServiceManager.get(IGetParam.class).getLong("sim3g.atendimento.idnPermiteClienteOuLocalInativo", 0);
		if (idn == 0) {
			cq.somenteAtivos();
		}

		return cq;
	}

}
