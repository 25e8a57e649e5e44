/*
 * Declares the callbacks that IPedidoEntregaPorPedidoFacade sends through its event delegator: a
 * delivery updated, added or removed, plus updates to the location and carrier lists and to the
 * chosen location and carrier.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPedidoEntregaPorPedidoFacadeListener {

	/**
	 * Atualiza a entrega do pedido 
	 * 
	 * @param pedidoEntregaTO PedidoEntregaTO
	 */
	public void updateEntregaPedido(PedidoEntregaTO pedidoEntregaTO);
	
	/**
	 * Atualiza todos os dados do pedido
	 * 
	 * @param pedidoEntregaTO PedidoEntregaTO
	 */
	public void updateDadosEntregaPedido(PedidoEntregaTO pedidoEntregaTO);
	
	
	public void removeEntregaPedido(); 
	
	public void adicionaEntregaPedido(PedidoEntregaTO entrega); 
	
	public void updateLocalEntregaList(List<ComboTO> localEntregaList);
	
	/**
	 * Receives the carrier entries as ComboTO items, the same form updateLocalEntregaList uses for
	 * locations.
	 */
	public void updateTransportadoraEntregaList(List<ComboTO> transportadoraEntregaList);    

    /**
     * Passes one carrier partner key as a String, not a list.
     */
    public void updateTransportadoraEntrega(String parceiroTransportador);

    public void updateLocalEntrega(String parceiroRetirada);

}
