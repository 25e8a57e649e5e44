/*
 * Hands out workflow facades, either always new or cached per logged-in user id. createFrom reuses
 * a cached facade for that id and otherwise builds one and stores it through add.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaWorkflowFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaWorkflowFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaWorkflowFacadeFactory implements IPesquisaWorkflowFacadeFactory {
	/**
	 * Facades keyed by logged-in user id, read by get and filled by add.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	@Override
	public IPesquisaWorkflowFacade novo(){
		return new PesquisaWorkflowFacade();
	}

	@Override
	public IPesquisaWorkflowFacade create(long idUsuarioLogado) {
		return new PesquisaWorkflowFacade(idUsuarioLogado);
	}

	@Override
	public IPesquisaWorkflowFacade createFrom(long idUsuarioLogado) {
		IPesquisaWorkflowFacade facade = get(idUsuarioLogado);
		if (facade == null) {
			facade = new PesquisaWorkflowFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		return facade;
	}

	protected void add(long id, IPesquisaWorkflowFacade iPesquisaFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// When the environment reports isHibernate nothing is stored, so each createFrom call then
		// returns a new facade.
		if (!ambiente.isHibernate()) {
			instances.put(id, iPesquisaFacade);
		}
	}

	protected IPesquisaWorkflowFacade get(long id) {
		return (IPesquisaWorkflowFacade) instances.get(id);
	}
}
