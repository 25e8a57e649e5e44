/*
 * Declares the operations on PedidoConfigConsultaNotaFiscalTO rows: add, remove by id, save or
 * cancel selected ids, and list. Each one returns void, so the event delegator is the interface's
 * only channel back to IWsConfigConsultaNotaFiscalListener instances.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.listener.IWsConfigConsultaNotaFiscalListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.to.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigConsultaNotaFiscalFacade {

	EventDelegatorFactory.IEventDelegator<IWsConfigConsultaNotaFiscalListener> getEventDelegator();
	
	void add(PedidoConfigConsultaNotaFiscalTO dto) throws WSException;

	void cancelar(Long[] selectedIds) throws WSException;

	void getList() throws Exception;

	void remove(long id) throws WSException;

	void save(Long[] selectedIds) throws Exception;

	/**
	 * Paged listing: start and quantity pick the window, while the Byte arrays and strings carry
	 * the current filter selections.
	 */
	void getList(String sIdBundle, Byte[] fullSelected,
			Byte[] idnExibirFiltroSelected, Byte[] idnVisivelSelected,
			int start, int quantity, String actualChave, String actualLabel) throws Exception;
}
