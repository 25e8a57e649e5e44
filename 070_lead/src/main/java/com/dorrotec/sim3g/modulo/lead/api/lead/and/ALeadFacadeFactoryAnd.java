/*
 * Abstract base for lead facade factories that caches facades by a long key in a WeakValueHashMap.
 * Off Android, add stores nothing, so later get calls only see what was added on Android.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

public abstract class ALeadFacadeFactoryAnd implements ILeadFacadeFactoryAnd {
	private WeakValueHashMap instances = new WeakValueHashMap();

	/**
	 * The ambient service is looked up on every call, so it must be registered with ServiceManager
	 * before facades are added.
	 */
	protected void add(long key, ILeadFacadeAnd iOportunidadeFacade) {
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

		if (ambiente.isAndroid()) {
			instances.put(key, iOportunidadeFacade);
		}
	}

	protected ILeadFacadeAnd get(long key) {
		return (ILeadFacadeAnd) instances.get(key);
	}

	protected void remove(long key) {
		instances.remove(key);
	}

	@Override
	public abstract ILeadFacadeAnd create(long idEmpresa, long idOportunidade) throws Exception;
}
