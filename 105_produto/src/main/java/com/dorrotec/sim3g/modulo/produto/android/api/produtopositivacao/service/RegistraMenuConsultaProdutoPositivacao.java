/*
 * Registers two consultation menu services under IMenuConsultaAndroid as soon as an instance is
 * constructed: the product positivation one and the per-client one. Any exception from
 * registration propagates out of the constructor.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.service;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPositivacaoProdutoPorClienteService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPositivacaoProdutoService;

public class RegistraMenuConsultaProdutoPositivacao
{
	/**
	 * The field initializer runs before the constructor body, so the manager is set before
	 * regristrarServicos uses it.
	 */
	private IServiceManager manager = ServiceManager.getInstance();
	
	public RegistraMenuConsultaProdutoPositivacao() throws Exception
	{
		regristrarServicos();
	}

	private void regristrarServicos() throws Exception
	{		
		// Both services are registered under the same interface, in this order: the product one
		// first, then the per-client one.
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaPositivacaoProdutoService());
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaPositivacaoProdutoPorClienteService());
	}
}
