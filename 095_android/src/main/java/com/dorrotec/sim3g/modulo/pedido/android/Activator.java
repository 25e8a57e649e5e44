/*
 * Registers this bundle's Android services when the bundle starts. An order-number service and a
 * quotation repository are given to the service manager under their interfaces, so other code can
 * fetch them by type, and the bundle reports itself as part of the sales module.
 */
package com.dorrotec.sim3g.modulo.pedido.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.pedido.android.impl.service.NumeroPedidoAndroidService;
import com.dorrotec.sim3g.modulo.pedido.api.numeropedido.INumeroPedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.CotacaoRequest;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.ICotacaoRepository;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.VENDA;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {
		manager.registerService(INumeroPedidoService.class, new NumeroPedidoAndroidService());
		manager.registerService(ICotacaoRepository.class, new CotacaoRequest());
	}
}
