/*
 * Registers this bundle's two Android repositories with the service manager, one for order queries
 * and one for invoice queries, after declaring that the bundle needs the facade factory service.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalRepository;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoRepository;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalAndRepository;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoAndRepository;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;

public class Activator implements IBundleManager {

    @Override
    public Module getModule() {
	// Reports Module.VENDA as the module this bundle belongs to.
	return Module.VENDA;
    }

    @Override
    public void inicializar(BundleInfo pInfo, IServiceManager pServiceManager) throws Exception {
	// The factory requirement is declared first, ahead of both registrations.
	pServiceManager.require(ICdaFacadeFactory.class);
	// Each repository is registered under its interface type, so lookups by that interface get a
	// new Android implementation created here, one per inicializar call.
	pServiceManager.registerService(ICdaConsultaPedidoRepository.class, new CdaConsultaPedidoAndRepository());
	pServiceManager.registerService(ICdaConsultaNotaFiscalRepository.class, new CdaConsultaNotaFiscalAndRepository());
    }
}
