/*
 * Sums the freight values of every delivery attached to an order, giving the order's total freight
 * as a BigDecimal.
 */
package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.pedido.api.service.ICalculaValorFretePorPedidoService;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CalculaValorFretePorPedidoService implements ICalculaValorFretePorPedidoService {
	
	@Override
	public BigDecimal buscaValorFrete(Pedido pedido) {
		BigDecimal valorFretePorItens = DecimalUtils.zero();
		// A null delivery list gives zero, and deliveries with a null freight are skipped, so
		// freights of 10 and null add up to 10.
		List<PedidoEntrega> pedidoEntregaList = pedido.getPedidoEntregaList();
		if (pedidoEntregaList != null) {
			for (int i = 0; i < pedidoEntregaList.size(); i++) {
				PedidoEntrega pedidoEntrega = pedidoEntregaList.get(i);
				BigDecimal valorFrete = pedidoEntrega.getValorFrete();
				if (valorFrete != null) {
						valorFretePorItens = valorFretePorItens.add(valorFrete);
				}
			}
		}
		return valorFretePorItens;
	}

}
