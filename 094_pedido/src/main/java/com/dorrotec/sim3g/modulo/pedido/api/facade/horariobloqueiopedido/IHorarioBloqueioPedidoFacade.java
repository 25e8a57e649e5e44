/*
 * Declares operations on blocked-order hours: listing filtered by code, access-profile ids and
 * active flags within an index range, then save, cancel, add and single-id removal. All of them
 * return void. Events for these rows go through the delegator typed to
 * IHorarioBloqueioPedidoListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido;

import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to.HorarioBloqueioPedidoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IHorarioBloqueioPedidoFacade {
	void getList() throws Exception;
	void getList(String codigoWildcard, Long[] idsPerfilAcesso, Byte[] idsnAtivo, int idxIni, int idxFim) throws Exception;
	void save(Long[] ids) throws Exception;
	void cancelar(Long[] ids) throws Exception;
	void addHorarioBloqueioPedido(HorarioBloqueioPedidoTO hto) throws Exception;
	void remove(Long id) throws Exception;
	/**
	 * Unlike the other methods, this is declared to throw WSException, so a caller that catches
	 * WSException covers its checked failures.
	 */
	void getPerfilAcessoList(String codigo, Long idPerfilAcesso, int idxIni, int idxFim) throws WSException;
	
	EventDelegatorFactory.IEventDelegator<IHorarioBloqueioPedidoListener> getEventDelegator();
}
