/*
 * Creates pick list facades. novo and create always build a new instance. createFrom reuses one
 * facade per logged user id from a cache with weak values, so an entry can vanish once nothing
 * else holds the facade, and the next call then builds a fresh one. Nothing is cached when the
 * environment service reports Hibernate mode, so createFrom then returns a new facade every time.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.telainicial;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial.ITelaInicialPickListFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial.ITelaInicialPickListFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

/**
 * Implementacao do service de ITelaInicialPickListFacadeFactory
 * 
 */
public class TelaInicialPickListFacadeFactory implements ITelaInicialPickListFacadeFactory {

	/**
	 * Maps a user id to its facade; values are held weakly, so lookups can miss after garbage
	 * collection.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	/**
	 * Construtor
	 */
	public TelaInicialPickListFacadeFactory() {
	}

	public ITelaInicialPickListFacade novo() {
		return new TelaInicialPickListFacade();
	}

	public ITelaInicialPickListFacade create(long idUsuarioLogado) {
		return new TelaInicialPickListFacade(idUsuarioLogado);
	}

	public ITelaInicialPickListFacade createFrom(long idUsuarioLogado) {
		ITelaInicialPickListFacade facade = get(idUsuarioLogado);
		// On a miss a new facade is built, passed to add, and returned whether or not add caches
		// it.
		if (facade == null)
			add(idUsuarioLogado, facade = new TelaInicialPickListFacade(idUsuarioLogado));
		return facade;
	}

	/**
	 * Adiciona o facade ao cache de instancias
	 * 
	 * @param id
	 * @param iPesquisaFacade
	 */
	protected void add(long id, ITelaInicialPickListFacade iPesquisaFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// In Hibernate mode the facade is not cached at all.
		if (!ambiente.isHibernate() ){
			this.instances.put(id,iPesquisaFacade);
		}
	}

	/**
	 * Recupera o facade do cache de instancias
	 * 
	 * @param id
	 * @return
	 */
	protected ITelaInicialPickListFacade get(long id) {
		// Returns null when the id was never cached, its facade has been collected, or caching is
		// off.
		return (ITelaInicialPickListFacade) instances.get(id);
	}
}
