/*
 * Contract for the due date of the installment at zero-based index numParcela, from a reference
 * date and parcelamento data.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;

import java.util.Date;

public interface ICalculoDataParcelaStrategy {

	Date calculaData(long numParcela, Date vencimentoPedido, ParcelamentoVO parcelamento);

}
