/*
 * Bundle activator that places this bundle under the VENDA and ATENDIMENTO modules and, on
 * initialization, registers an UpdatePedidoService as the IUpdateVinculoAtendimentoService
 * implementation.
 */
package com.dorrotec.sim3g.modulo.pedido.atendimento;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IUpdateVinculoAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.atendimento.impl.service.UpdatePedidoService;

public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		return Module.VENDA.and(Module.ATENDIMENTO);
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager service) throws Exception {
		// A new instance is created on each call and handed to the service manager under the
		// interface type, so lookups by that interface get this class.
		service.registerService(IUpdateVinculoAtendimentoService.class, new UpdatePedidoService());
	}
	
}
