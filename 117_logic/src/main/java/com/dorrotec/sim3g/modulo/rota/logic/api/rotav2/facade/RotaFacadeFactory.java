/*
 * Hands out one route facade per user id, reusing a cached instance while the cache still holds
 * one.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public class RotaFacadeFactory implements IRotaFacadeFactory {

	private WeakValueHashMap instances = new WeakValueHashMap();
	
	/**
	 * Checks the cache first and builds a new facade only on a miss; because add skips caching
	 * whenever the environment reports Hibernate mode, every call in that mode returns a fresh
	 * facade.
	 */
	public IRotaFacade create(long idUsuario) {
		IRotaFacade facade = get(idUsuario);
		if(facade == null) {
			facade = new RotaFacade(idUsuario);
			add(idUsuario, facade);
		}
		return facade;
	}
	
	public void add(long idUsuarioLogado, IRotaFacade facade){
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if (!ambiente.isHibernate())
		{
			instances.put(idUsuarioLogado, facade);
		}
	}
	
	public void remove(long idUsuarioLogado){
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if (!ambiente.isHibernate())
		{	
			instances.remove(idUsuarioLogado);
		}
	}
	
	protected IRotaFacade get(long idUsuarioLogado){
		return (IRotaFacade)instances.get(idUsuarioLogado);
	}
}
