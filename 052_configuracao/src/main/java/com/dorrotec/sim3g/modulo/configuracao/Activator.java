/*
 * Publishes this module's IGetParam service. inicializar registers a tracker on
 * IDAOFactoryService, and each time one is added the tracker builds a new GetParam through
 * GetParamFactory and registers it. getModule reports CONFIGURACAO.
 */
package com.dorrotec.sim3g.modulo.configuracao;

import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.GetParamFactory;
import com.dorrotec.util.api.service.IGetParam;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.CONFIGURACAO;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
		manager.registerTracker(IDAOFactoryService.class, new ITracker() {
			
			@Override
			public void addingService(IServiceManager manager, Object service) throws Exception {
				// Registration waits for the DAO factory service because GetParam loads its rows
				// through DAOFactory.
				manager.registerService(IGetParam.class, new GetParamFactory().create());
			}
			
		});
	}

	
}
