/*
 * Same method set as ITabelaPrecoSegmentoFacade: getList and getListN take filter text with String
 * paging values, and add, remove and gravar take Long id arrays. exibeDescricaoTabelaPreco returns
 * a TabelaPrecoTO, and the delegator is typed on ITabelaPrecoTipoPedidoFacadeListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoTipoPedidoFacade {
	
	void getList(String like, String iniCount, String pageSize) throws Exception;
	
	void getListN(String like, String iniCount, String pageSize) throws Exception;
	
	void add(Long[] data) throws WSException;
	
	void remove(Long[] key) throws WSException;
	
	void gravar(Long[] data) throws Exception;
	
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipoPedidoFacadeListener> getEventDelegator();

}
