/*
 * Registers four catalogue-related facade factories with the service manager during bundle
 * initialization, keyed by their API interfaces so other code can look them up by interface rather
 * than by implementation class.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.IConjuntoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro.CatalogoCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro.picklist.CatalogoCadastroPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.facade.ConjuntoFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// Identifies this bundle as belonging to the CATALOGO module.
		return Module.CATALOGO;
	}

	/**
	 * If registerService throws, the exception propagates out of inicializar, and registrations
	 * made before the failing call are not undone here.
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager osgi)
			throws Exception {
				
		// Each initialization creates a new factory instance for every interface key.
		osgi.registerService(ICatalogoFacadeFactory.class, new CatalogoFacadeFactory());
		osgi.registerService(IConjuntoFacadeFactory.class, new ConjuntoFacadeFactory());
		osgi.registerService(ICatalogoCadastroFacadeFactory.class, new CatalogoCadastroFacadeFactory());
		osgi.registerService(ICatalogoCadastroPickListFacadeFactory.class, new CatalogoCadastroPickListFacadeFactory());
	}

}
