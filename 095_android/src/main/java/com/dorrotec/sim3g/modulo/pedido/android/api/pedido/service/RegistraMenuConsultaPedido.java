/*
 * Registers consultation menu entries as soon as it is constructed, through the shared service
 * manager instance. The only entry is the sales history consultation service, registered under
 * IMenuConsultaAndroid.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaHistoricoVendaService;

public class RegistraMenuConsultaPedido {

	private IServiceManager mng;
	
	public RegistraMenuConsultaPedido() throws Exception {
		mng = ServiceManager.getInstance();
		registrarServicos();
	}
	
	private void registrarServicos() throws Exception {
		registraTelaHistoricoVendas();
	}
	
	private void registraTelaHistoricoVendas() throws Exception {
		// Each construction registers a new ConsultaHistoricoVendaService instance.
		mng.registerService(IMenuConsultaAndroid.class, new ConsultaHistoricoVendaService());
	}
}
