/*
 * Facade contract matching the segmento and tipo-pedido facades: getList and getListN over filter
 * text with paging, and Long-array add, remove and gravar. It also has a TabelaPrecoTO lookup and
 * an event delegator typed on ITabelaPrecoTipologiaListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoTipologiaFacade {

	void getList(String like, String iniCount, String pageSize) throws Exception;
	
	void getListN(String like, String iniCount, String pageSize) throws Exception;
	
	void add(Long[] data) throws WSException;
	
	void remove(Long[] key) throws WSException;
	
	void gravar(Long[] data) throws Exception;
	
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipologiaListener> getEventDelegator();
	
	
}
