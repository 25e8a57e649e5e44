/*
 * Registers a ControlaCotaAoExcluirPedidoProdutoBOChain as the
 * IControlaCotaAoExcluirPedidoProdutoBOService implementation when the bundle starts, and reports
 * VENDA as the module it belongs to.
 */
package com.dorrotec.sim3g.modulo.cota;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.cota.api.bo.pedido.ControlaCotaAoExcluirPedidoProdutoBOChain;
import com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto.IControlaCotaAoExcluirPedidoProdutoBOService;

public class Activator implements IBundleManager {

	public Module getModule() {
		return Module.VENDA;
	}

	/**
	 * Registration goes through the ServiceManager singleton; the bundleInfo and serviceManager
	 * arguments are not read.
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		ServiceManager.getInstance().registerService(IControlaCotaAoExcluirPedidoProdutoBOService.class, new ControlaCotaAoExcluirPedidoProdutoBOChain());
	}

}
