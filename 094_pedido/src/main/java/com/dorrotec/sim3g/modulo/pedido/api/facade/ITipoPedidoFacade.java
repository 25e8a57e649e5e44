/*
 * Declares the operations on order types and on their per-location entries: filtered listing
 * bounded by index range, saving or cancelling by arrays of ids, and adding transfer objects.
 * Every operation returns void. The only typed outlets the interface exposes are two event
 * delegators, one for ITipoPedidoListener and one for ILocalTipoPedidoListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.listener.ILocalTipoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.LocalTipoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoPedidoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoPedidoFacade {
	void getList() throws Exception;
	/**
	 * Text filters arrive as wildcard strings and flag filters as arrays of Byte values. idxIni
	 * and idxFim bound the slice of rows being requested.
	 */
	void getList(String codigoWildcard
			, String descricaoWildcard
			, String mostrarBloqueados
			, Byte[] idsnAtivo
			, Byte[] idsTipoPedido
			, Byte[] idsSituacaoTipoPedido
			, Byte[] idsIdnPadrao, int idxIni, int idxFim) throws Exception;
	void getListLocalTipoPedido(Long idTipoPedido) throws Exception;
	void getListLocalTipoPedido(String finalWildcard
			, Long idTipoPedido
			, Long[] idsLocal
			, Long[] idsFilial
			, Long[] idsEmpresa
			, Long[] idsGrupo
			, Long[] idsParceiro
			, Byte[] idsnAtivo
			, int idxIni, int idxFim) throws Exception;
	
	void save(Long[] ids) throws Exception;
	void saveLocalTipoPedido(Long[] ids) throws Exception;
	
	void cancelar(Long[] ids) throws Exception;
	void cancelarLocalTipoPedido(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoPedidoListener> getEventDelegator();
	EventDelegatorFactory.IEventDelegator<ILocalTipoPedidoListener> getEventDelegatorLocalTipoPedido();
	
	/**
	 * idRegistro is passed next to the transfer object rather than inside it.
	 */
	void addLocalTipoPedido(LocalTipoPedidoTO to, Long idRegistro) throws Exception;
	void addTipoPedido(TipoPedidoTO to) throws Exception;
}
