/*
 * Wires an installment aggregate to a facade with a due-date-based date strategy, the default
 * value strategy and an installment VO factory, all newly created on each call to create.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.IPedidoParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.DataVencimentoParcelasDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.DefaultCalculoValorParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.IPedidoParcelaVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaVOFactory;

public class PedidoParcelaPorDataVencimentoFacadeFactory {
	public IPedidoParcelaFacade create(IPedidoParcelaAggregate parcela) throws Exception{
		IPedidoParcelaVOFactory ppFactory = new PedidoParcelaVOFactory();
		ICalculoDataParcelaStrategy calcData = new DataVencimentoParcelasDataParcelaStrategy();
		// Splits the total evenly, truncated to cents, and gives the last zero-based installment
		// the remainder; for example, 100.00 over 3 yields 33.33, 33.33 and 33.34.
		ICalculoValorParcelaStrategy calcValor = new DefaultCalculoValorParcela();
		// The facade constructor is protected, so this same-package factory is the way to build
		// one.
		return new PedidoParcelaPorDataVencimentoFacade(parcela, calcData, calcValor, ppFactory);
	}
}
