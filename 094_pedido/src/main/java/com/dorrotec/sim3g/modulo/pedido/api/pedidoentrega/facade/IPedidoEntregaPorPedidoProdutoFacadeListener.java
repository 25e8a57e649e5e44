package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Callback contract for IPedidoEntregaPorPedidoProdutoFacade. It carries no single-carrier or
 * single-location update callback.
 */
public interface IPedidoEntregaPorPedidoProdutoFacadeListener {

	/**
	 * Atualiza a entrega do negociacao 
	 * 
	 * @param pedidoEntrega PedidoEntregaTO
	 */
	public void updateEntregaPedido(PedidoEntregaTO pedidoEntrega);
	
	/**
	 * Atualiza todos os dados do negociacao
	 * 
	 * @param pedidoEntrega PedidoEntregaTO
	 */
	public void updateDadosEntregaPedido(PedidoEntregaTO pedidoEntrega);
	
	
	/**
	 * Called with no argument, so the removed delivery is not identified in the call.
	 */
	public void removeEntregaPedido(); 
	
	public void adicionaEntregaPedido(PedidoEntregaTO entrega); 
	
	public void updateLocalEntregaList(List<ComboTO> localEntregaList);    


    /**
     * Receives the carrier list, as ComboTO entries.
     */
    public void updateTransportadoraEntregaList(List<ComboTO> transportadoraEntregaList);

}
