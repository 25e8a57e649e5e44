/*
 * Registers the listing, supervisor and seller facade factories for quota distribution as services
 * when the bundle starts, and reports which module the bundle belongs to. Each factory is created
 * once at start-up and registered under its interface type, so other bundles look it up by
 * interface rather than by implementation.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade.IDistribuicaoCotaSupervisorFacadeFactory;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade.IDistribuicaoCotaVendedorFacadeFactory;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.facade.DistribuicaoCotaSupervisorFacadeFactory;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.facade.DistribuicaoCotaVendedorFacadeFactory;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.facade.DistribuicaoCotaListagemFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.DISTRIBUICAOCOTA;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager iServiceManager) throws Exception {
		// Each registration pairs an interface with a fresh implementation instance; any exception
		// from the service manager propagates out of inicializar.
		iServiceManager.registerService(IDistribuicaoCotaListagemFacadeFactory.class, new DistribuicaoCotaListagemFacadeFactory());
		iServiceManager.registerService(IDistribuicaoCotaSupervisorFacadeFactory.class, new DistribuicaoCotaSupervisorFacadeFactory());
		iServiceManager.registerService(IDistribuicaoCotaVendedorFacadeFactory.class, new DistribuicaoCotaVendedorFacadeFactory());
	}

}
