/*
 * Declares operations on order-situation types: a filtered getList, the list-returning listar,
 * removal of a single id, save and cancel over id arrays, and adding a transfer object. Listeners
 * can be attached directly with addListener and removeListener, or through the delegator that
 * getEventDelegator returns.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoSituacaoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tiposituacaopedido.TipoSituacaoPedidoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ITipoSituacaoPedidoFacade {
	void getList(String codWildcard, String descWildcard, Byte[] idsAtivo) throws Exception ; 
	
	void remover(Long idTipoSituacaoPedido) throws Exception;
	
	void save(Long[] ids) throws Exception;
	
	void cancelar(Long[] ids) throws Exception;
	
	void addTipoSituacaoPedido(TipoSituacaoPedidoTO to) throws Exception;
	
	void addListener(ITipoSituacaoPedidoListener iTipoSituacaoPedidoListener);
	
	void removeListener(ITipoSituacaoPedidoListener iTipoSituacaoPedidoListener);
	
	EventDelegatorFactory.IEventDelegator<ITipoSituacaoPedidoListener> getEventDelegator();
	
	/**
	 * Unlike getList, which returns void, this hands its TipoSituacaoPedidoTO rows straight back
	 * to the caller.
	 */
	List<TipoSituacaoPedidoTO> listar() throws Exception;
}
