/*
 * Declares the callbacks that receive installment results, covering single installments, whole
 * lists, the count-and-total summary, removals and error text.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;

import java.util.List;

public interface IPedidoParcelaFacadeListener {
	
	public void updateDadosParcelaPedido(PedidoParcelaTO pedidoParcelaTO);
	
	public void erro(String mensagem);
	
	public void updatePedidoParcelas(List<PedidoParcelaTO> parcelas);
	
	public void updatePedidoParcelaResumoValoresTO(
			PedidoParcelaResumoValoresTO parcelaResumoValoresTO);

	public void updateParcelaPedido(PedidoParcelaTO pedidoParcelaTO);

	public void adicionaParcelaPedidoList(List<PedidoParcelaTO> pedidoParcelaTOs);

	/**
	 * removeParcelaPedido is overloaded. This form says nothing about which installment is meant,
	 * while the other names it by its PedidoParcelaTO.
	 */
	public void removeParcelaPedido();
	
	public void removeParcelaPedido(PedidoParcelaTO pedidoParcelaTO);
}
