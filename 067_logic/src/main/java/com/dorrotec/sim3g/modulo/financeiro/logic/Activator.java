/*
 * Reports this bundle's module as VENDA and, when the bundle starts, registers a
 * FinanceiroFacadeFactory under the IFinanceiroFacadeFactory service type.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.facade.FinanceiroFacadeFactory;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.VENDA;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager manager) throws Exception {
		
		// The lookup comes first so a factory that is already registered is kept and a second one
		// is not added on top of it.
		if(manager.getService(IFinanceiroFacadeFactory.class, false) == null){
			manager.registerService(IFinanceiroFacadeFactory.class, new FinanceiroFacadeFactory());
		}
	}

}
