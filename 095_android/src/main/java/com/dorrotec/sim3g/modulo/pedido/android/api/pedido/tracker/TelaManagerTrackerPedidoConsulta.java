/*
 * Registers the order query pieces with the service manager when the tracker's addingService is
 * called. The query setup runs first: the listing facade factory and the query menu service. The
 * delete option for the order query screen is registered second. Any registration failure
 * propagates out of addingService as an Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.tracker;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPedidoService;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.ExcluirPedidoConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade.ConsultaPedidoListagemFacadeFactory;

public class TelaManagerTrackerPedidoConsulta implements ITracker {

	@Override
	public void addingService(IServiceManager serviceManager, Object context) throws Exception {

		// Configuração da consulta de pedido e gerenciador de tela
		configuraConsultaPedido(serviceManager);

		// Configuração dos serviços
		configuraServicosConsultaPedido(serviceManager);
	}

	private void configuraConsultaPedido(IServiceManager serviceManager) throws Exception
	{
		// Facade factory
		serviceManager.registerService(IConsultaPedidoListagemFacadeFactory.class, new ConsultaPedidoListagemFacadeFactory());

		// Service
		serviceManager.registerService(IMenuConsultaAndroid.class, new ConsultaPedidoService());
	}

	private void configuraServicosConsultaPedido(IServiceManager serviceManager) throws Exception
	{
		// Menu's
		serviceManager.registerService(IPedidoOpcoesTelaConsulta.class, new ExcluirPedidoConsultaService());
	}
}
