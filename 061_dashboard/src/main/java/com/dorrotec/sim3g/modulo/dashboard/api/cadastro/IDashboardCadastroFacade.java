/*
 * Contract for a facade that loads, changes and saves dashboard settings (a URL, a timeout and a
 * theme), with listeners reached through its event delegator.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.cadastro;

import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.to.DashboardCadastroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDashboardCadastroFacade {

	EventDelegatorFactory.IEventDelegator<IDashboardCadastroFacadeListener> getEventDelegator();

	DashboardCadastroTO getDadosIniciais() throws WSException;

	void alterarDadosDashboard(String url, Integer timeout, String tema);

	void gravar() throws Exception;

}
