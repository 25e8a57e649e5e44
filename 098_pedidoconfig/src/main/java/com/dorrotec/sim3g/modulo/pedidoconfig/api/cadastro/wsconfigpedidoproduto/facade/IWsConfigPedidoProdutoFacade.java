/*
 * Declares the product-configuration grid operations over PedidoConfigProdutoTO rows and Long
 * identifiers. Every method except getEventDelegator returns void, so any data an implementation
 * reports can only reach callers through listeners held by the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.listener.IWsConfigPedidoProdutoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.to.PedidoConfigProdutoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoProdutoFacade {
	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoProdutoListener> getEventDelegator();
			
	void add(PedidoConfigProdutoTO pedidoConfigProdutoTO) throws WSException;

	void remove(long wsConfigPedidoProduto) throws WSException;

	void getList(String filtro, Byte[] idn, Byte[] idn2, Byte[] idn3, int inicio, int quantidade) throws Exception;
	
	void getList() throws Exception;

	/**
	 * save and cancelar take arrays of Long identifiers, while remove takes a single primitive
	 * long.
	 */
	void save(Long[] idn) throws Exception;

	void cancelar(Long[] idn) throws WSException;
}
