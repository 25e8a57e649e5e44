/*
 * Supplies an ICalculoDataParcelaStrategy that can be passed wherever CalculoParcelaStrategy
 * expects a per-installment due-date strategy.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;

import java.util.Date;

public class PrazoMedioDataParcelaStrategy implements ICalculoDataParcelaStrategy {

	@Override
	public Date calculaData(long numParcela, Date vencimentoPedido, ParcelamentoVO parcelamento) {
		return null;
	}

}
