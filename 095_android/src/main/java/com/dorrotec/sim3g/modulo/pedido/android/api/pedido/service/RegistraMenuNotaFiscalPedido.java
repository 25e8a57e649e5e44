/*
 * Obtains the shared service manager on construction and then runs a registration step that
 * registers no services.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;

public class RegistraMenuNotaFiscalPedido {

	IServiceManager mng;
	
	public RegistraMenuNotaFiscalPedido() throws Exception {
		mng = ServiceManager.getInstance();
		registrarServicos();
	}
	
	private void registrarServicos() throws Exception {
	}
}
