/*
 * Supplies PesquisaFormulariosRecebidosFacade instances for a logged-in user id or for an email.
 * novo and both create overloads always build a new facade. The createFrom overloads first look in
 * a weak-valued map and build and cache a facade only on a miss. Caching is skipped whenever the
 * environment service reports hibernate, so every createFrom call then returns a new instance.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaFormulariosRecebidosFacadeFactory implements
						IPesquisaFormulariosRecebidosFacadeFactory {

	/**
	 * Holds both id keys (boxed as Long) and email keys (String) in one map; an id and an email
	 * never share an entry because a Long never equals a String.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();
	
	@Override
    public IPesquisaFormulariosRecebidosFacade novo() {
        return new PesquisaFormulariosRecebidosFacade();
    }

	@Override
    public IPesquisaFormulariosRecebidosFacade create(long idUsuarioLogado) {
        return new PesquisaFormulariosRecebidosFacade(idUsuarioLogado);
    }
	
	@Override
	public IPesquisaFormulariosRecebidosFacade create(String email) {
		return new PesquisaFormulariosRecebidosFacade(email);
	}

	@Override
	public IPesquisaFormulariosRecebidosFacade createFrom(long idUsuarioLogado) {
		IPesquisaFormulariosRecebidosFacade facade = get(idUsuarioLogado);
		if (facade == null) {
			facade = new PesquisaFormulariosRecebidosFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		return facade;
	}
	
	@Override
	public IPesquisaFormulariosRecebidosFacade createFrom(String email) {
		// Cached per exact email string, so differently cased forms of one address get separate
		// facades.
		IPesquisaFormulariosRecebidosFacade facade = get(email);
		if (facade == null) {
			facade = new PesquisaFormulariosRecebidosFacade(email);
			add(email, facade);
		}
		return facade;
	}

	/**
	 * Unlike the protected getters, both add overloads are public, so callers can place a facade
	 * in the cache directly.
	 */
	public void add(long id, IPesquisaFormulariosRecebidosFacade facade) {
		IAmbienteService ambiente = ServiceManager
				.get(IAmbienteService.class);
		if (!ambiente.isHibernate()) {
			instances.put(id, facade);
		}
	}
	
	public void add(String email, IPesquisaFormulariosRecebidosFacade facade) {
		IAmbienteService ambiente = ServiceManager
				.get(IAmbienteService.class);
		if (!ambiente.isHibernate()) {
			instances.put(email, facade);
		}
	}

	protected IPesquisaFormulariosRecebidosFacade get(long id) {
		return (IPesquisaFormulariosRecebidosFacade) instances.get(id);
	}
	
	/**
	 * Returns null on a miss or once the weakly held value has been reclaimed, and createFrom then
	 * rebuilds it.
	 */
	protected IPesquisaFormulariosRecebidosFacade get(String email) {
		return (IPesquisaFormulariosRecebidosFacade) instances.get(email);
	}

}
