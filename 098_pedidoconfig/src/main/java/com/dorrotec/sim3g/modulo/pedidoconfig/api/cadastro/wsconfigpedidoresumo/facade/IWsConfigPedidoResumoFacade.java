/*
 * Declares the summary-configuration grid operations: add, remove, list, save and cancel over
 * PedidoConfigResumoTO rows, plus reordering and a query for one EPedidoConfigResumo setting.
 * Results reach callers through the event delegator's listeners.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.listener.IWsConfigPedidoResumoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.to.PedidoConfigResumoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;

public interface IWsConfigPedidoResumoFacade {
	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoResumoListener> getEventDelegator();
			
	void add(PedidoConfigResumoTO pedidoConfigProdutoTO) throws WSException;

	void remove(long wsConfigPedidoProduto) throws WSException;

	void getList(String filtro, Byte[] idn, Byte[] idn2, Byte[] idn3, int i,
			int quantidade) throws Exception;
	
	void getList() throws Exception;

	void save(Long[] idn) throws Exception;

	void cancelar(Long[] idn) throws WSException;
	
	/**
	 * Takes a single Long array for reordering and may throw any Exception.
	 */
	public void alteraOrdem(Long[] idNovoAnterior) throws Exception;

	/**
	 * Besides getEventDelegator, the only method that returns a result: a boolean for the given
	 * EPedidoConfigResumo constant.
	 */
	boolean isExibirBotoesNiveisFiltrosDiretos(EPedidoConfigResumo config);
}
