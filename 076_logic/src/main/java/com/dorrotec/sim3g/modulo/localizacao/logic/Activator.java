/*
 * Registers this location module's implementations with the service manager when the bundle is
 * initialised, and reports the module profile it belongs to. Each registration pairs an API
 * interface with a new instance of its implementation, so callers look services up by interface
 * type. Three facade factories, two search facade factories and two search strategies are
 * registered, covering countries, federative units and cities.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade.ICidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.pais.IPaisFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa.IUnidadeFederativaFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.ICidadeSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.IUnidadeFederativaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.api.search.strategy.ICidadeSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.api.search.strategy.IUnidadeFederativaSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.cidade.CidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.pais.PaisFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.unidadefederativa.UnidadeFederativaFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.facade.CidadeSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.facade.UnidadeFederativaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.strategy.CidadeSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.strategy.UnidadeFederativaSearchStrategy;

public class Activator implements IBundleManager{

	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager manager) throws Exception {
		// One instance per interface is registered here, but the facade factories hand out a new
		// facade on every create call, so grid state is never shared between callers.
		manager.registerService(IPaisFacadeFactory.class, new PaisFacadeFactory());
		manager.registerService(IUnidadeFederativaFacadeFactory.class, new UnidadeFederativaFacadeFactory());
		manager.registerService(ICidadeFacadeFactory.class, new CidadeFacadeFactory());
		manager.registerService(IUnidadeFederativaSearchFacadeFactory.class, new UnidadeFederativaSearchFacadeFactory());
		manager.registerService(ICidadeSearchFacadeFactory.class, new CidadeSearchFacadeFactory());
		// The search strategies are registered as instances themselves, unlike the facades, which
		// are reached through their factories.
		manager.registerService(ICidadeSearchStrategy.class, new CidadeSearchStrategy());
		manager.registerService(IUnidadeFederativaSearchStrategy.class, new UnidadeFederativaSearchStrategy());
	}

}
