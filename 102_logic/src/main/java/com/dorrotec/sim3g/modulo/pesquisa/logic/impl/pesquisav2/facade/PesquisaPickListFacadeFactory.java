/*
 * Creates pick-list facades. novo and create always build a new one, while createFrom reuses a
 * facade cached under the user id when one is found and otherwise builds and caches a new one.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPickListFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPickListFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class PesquisaPickListFacadeFactory implements IPesquisaPickListFacadeFactory {

	/**
	 * Maps a user id to a cached facade.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();
	
	@Override
	public IPesquisaPickListFacade novo() {
		return new PesquisaPickListFacade();
	}
	
	@Override
	public IPesquisaPickListFacade create(long idUsuarioLogado) {
		return new PesquisaPickListFacade(idUsuarioLogado);
	}
	
	@Override
	public IPesquisaPickListFacade createFrom(long idUsuarioLogado) {
		// When the lookup misses, a new facade is built and offered to the cache.
		IPesquisaPickListFacade facade = get(idUsuarioLogado);
		if(facade == null) {
			facade = new PesquisaPickListFacade(idUsuarioLogado);
			add(idUsuarioLogado,facade);
		}
		return facade;
	}
	
	protected void add(long id, IPesquisaPickListFacade iPesquisaFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// Nothing is cached when the environment reports Hibernate, so createFrom then builds a
		// new facade on every call.
		if(!ambiente.isHibernate()) instances.put(id, iPesquisaFacade);
	}
	
	protected IPesquisaPickListFacade get(long id) {
		return (IPesquisaPickListFacade) instances.get(id);
	}
	
}
