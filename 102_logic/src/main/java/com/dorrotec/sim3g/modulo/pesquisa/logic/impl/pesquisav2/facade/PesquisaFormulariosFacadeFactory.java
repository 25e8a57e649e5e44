/*
 * Supplies PesquisaFormulariosFacade instances. novo and create always build a new one, while
 * createFrom reuses a facade cached per logged-in user id. Values in the weak-valued map may
 * disappear once nothing else references them, and nothing is cached when the environment reports
 * hibernate.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaFormulariosFacadeFactory implements
        						IPesquisaFormulariosFacadeFactory {

	/**
	 * Keyed by user id; entries are only added through add.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();
	
	@Override
    public IPesquisaFormulariosFacade novo() {
        return new PesquisaFormulariosFacade();
    }

	@Override
    public IPesquisaFormulariosFacade create(long idUsuarioLogado) {
        return new PesquisaFormulariosFacade(idUsuarioLogado);
    }
	
	@Override
	public IPesquisaFormulariosFacade createFrom(long idUsuarioLogado) {
		IPesquisaFormulariosFacade facade = get(idUsuarioLogado);
		if (facade == null) {
			facade = new PesquisaFormulariosFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		return facade;
	}
	
	protected void add(long id, IPesquisaFormulariosFacade facade) {
		IAmbienteService ambiente = ServiceManager
				.get(IAmbienteService.class);
		// The environment service is looked up on every add, and in hibernate mode each createFrom
		// call builds a fresh facade.
		if (!ambiente.isHibernate()) {
			instances.put(id, facade);
		}
	}

	protected IPesquisaFormulariosFacade get(long id) {
		return (IPesquisaFormulariosFacade) instances.get(id);
	}
}
