/*
 * Declares the operations on PedidoConfigConsultaPedidoTO rows: add, remove by id, save or cancel
 * selected ids, and list. Each one returns void, so results can come back only through the
 * IWsConfigConsultaPedidoListener event delegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.listener.IWsConfigConsultaPedidoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.to.PedidoConfigConsultaPedidoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigConsultaPedidoFacade {

	EventDelegatorFactory.IEventDelegator<IWsConfigConsultaPedidoListener> getEventDelegator();

	void add(PedidoConfigConsultaPedidoTO dto) throws WSException;

	void cancelar(Long[] selectedIds) throws WSException;

	void getList() throws Exception;

	void remove(long id) throws WSException;

	void save(Long[] selectedIds) throws Exception;

	/**
	 * Paged listing that filters by actualChave and by the selected flag values; start and
	 * quantity pick the window.
	 */
	void getList(String actualChave, Byte[] fullSelected,
			Byte[] idnExibirFiltroSelected, Byte[] idnVisivelSelected,
			int start, int quantity) throws Exception;
}
