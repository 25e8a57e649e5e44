/*
 * Base for catalog facade factories that keeps built facades in a map keyed by catalog id.
 * Subclasses call add after building a facade, get to reuse it, and remove to drop it.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public abstract class ACatalogoFacadeFactory implements ICatalogoFacadeFactory {

	private final WeakValueHashMap instances = new WeakValueHashMap();
	
	/**
	 * Stores the facade only when IAmbienteService reports Android. On any other platform this
	 * call does nothing, so a later get cannot return a facade added here.
	 */
	protected void add(long idCatalogo, ICatalogoFacade facade) {
		final IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		if (ambiente.isAndroid()) {
			// The id is boxed to a Long so that add, get and remove all look up equal keys.
			instances.put(new Long(idCatalogo), facade);
		}
	}
	
	protected ICatalogoFacade get(long idCatalogo) {
		return (ICatalogoFacade) instances.get(new Long(idCatalogo));
	}
	
	protected void remove(long idCatalogo) {
		instances.remove(new Long(idCatalogo));
	}
	
}
