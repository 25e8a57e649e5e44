/*
 * Hands out completion-image facades, either always new or cached per logged-in user id.
 * createFrom reuses the facade stored under that id and otherwise creates one and stores it
 * through add.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.cadastro;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro.IPesquisaFinalizadaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro.IPesquisaFinalizadaFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaFinalizadaFacadeFactory implements IPesquisaFinalizadaFacadeFactory {
	
	private WeakValueHashMap instances = new WeakValueHashMap();

	@Override
	public IPesquisaFinalizadaFacade novo(){
		return new PesquisaFinalizadaFacade();
	}

	@Override
	public IPesquisaFinalizadaFacade create(long idUsuarioLogado) {
		return new PesquisaFinalizadaFacade(idUsuarioLogado);
	}

	@Override
	public IPesquisaFinalizadaFacade createFrom(long idUsuarioLogado) {
		// On a miss the new facade is created with the user id, and it is returned even if add
		// does not store it.
		IPesquisaFinalizadaFacade facade = get(idUsuarioLogado);
		if (facade == null) {
			facade = new PesquisaFinalizadaFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		return facade;
	}

	protected void add(long id, IPesquisaFinalizadaFacade iPesquisaFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// In isHibernate environments nothing is cached, so createFrom builds a new facade on each
		// call.
		if (!ambiente.isHibernate()) {	
			instances.put(id, iPesquisaFacade);
		}
	}

	protected IPesquisaFinalizadaFacade get(long id) {
		return (IPesquisaFinalizadaFacade) instances.get(id);
	}

}
