package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Callback contract for IPedidoEntregaFacade, reached through getEventDelegatorPedidoEntrega.
 */
public interface IPedidoEntregaFacadeListener {

	/**
	 * Atualiza a entrega do pedido 
	 * 
	 * @param pedidoEntrega PedidoEntregaTO
	 */
	public void updateEntregaPedido(PedidoEntregaTO pedidoEntrega);
	
	/**
	 * Atualiza todos os dados do pedido
	 * 
	 * @param pedidoEntrega PedidoEntregaTO
	 */
	public void updateDadosEntregaPedido(PedidoEntregaTO pedidoEntrega);
	
	
	/**
	 * Called with no argument, so the listener cannot tell from the call which delivery was
	 * removed.
	 */
	public void removeEntregaPedido(); 
	
	public void adicionaEntregaPedido(PedidoEntregaTO entrega); 
	
	/**
	 * Receives the list of delivery locations, as ComboTO entries.
	 */
	public void updateLocalEntregaList(List<ComboTO> localEntregaList);

}
