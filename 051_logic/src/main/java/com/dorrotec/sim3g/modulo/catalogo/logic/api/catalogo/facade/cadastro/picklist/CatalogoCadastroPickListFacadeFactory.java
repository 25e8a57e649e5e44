/*
 * Hands out pick-list facades for catalogue registration. novo and create build a fresh facade on
 * every call, while createFrom first looks up a facade stored under the logged-in user's id and
 * builds and stores a new one only when none is found. Storing is skipped when the environment
 * service reports Hibernate, so in that mode createFrom builds a new facade each time, like
 * create.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro.picklist;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroPickListFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroPickListFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class CatalogoCadastroPickListFacadeFactory implements ICatalogoCadastroPickListFacadeFactory {
	/**
	 * Keyed by the logged-in user id and filled only through add.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	@Override
	public ICatalogoCadastroPickListFacade novo() {
		return new CatalogoCadastroPickListFacade();
	}

	@Override
	public ICatalogoCadastroPickListFacade create(long idUsuarioLogado) {
		return new CatalogoCadastroPickListFacade(idUsuarioLogado);
	}

	@Override
	public ICatalogoCadastroPickListFacade createFrom(long idUsuarioLogado) {
		// The lookup and the store are separate steps, so the stored facade is the one made by the
		// last call that reached add.
		ICatalogoCadastroPickListFacade facade = get(idUsuarioLogado);
		if (facade == null) {
			facade = new CatalogoCadastroPickListFacade(idUsuarioLogado);
			add(idUsuarioLogado, facade);
		}
		return facade;
	}

	protected void add(final long id, final ICatalogoCadastroPickListFacade iPesquisaFacade) {
		final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if (!ambiente.isHibernate()) {
			instances.put(id, iPesquisaFacade);
		}
	}

	protected ICatalogoCadastroPickListFacade get(final long id) {
		return (ICatalogoCadastroPickListFacade) instances.get(id);
	}

}
