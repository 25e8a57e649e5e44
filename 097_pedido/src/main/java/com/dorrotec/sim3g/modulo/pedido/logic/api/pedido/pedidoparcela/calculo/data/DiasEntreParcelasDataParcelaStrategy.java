/*
 * Places installments a constant number of days apart, starting on the order's due date itself.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.Validate;

public class DiasEntreParcelasDataParcelaStrategy implements ICalculoDataParcelaStrategy{

	@Override
	public Date calculaData(long numParcela, Date vencimentoPedido, ParcelamentoVO parcelamento) {
		
		Validate.notNull(parcelamento, "CondicaoPagamento: Os campos de parcelamento n\u00e3o podem ser nulos.");
		Validate.notNull(vencimentoPedido, "Pedido: A dataVencimento n\u00e3o pode ser nula.");
		
		long numDiasEntreParcelas = parcelamento.getNumDiasEntreParcelas();
		Validate.notNull(numDiasEntreParcelas, "CondicaoPagamento: O numeroDiasEntreParcelas n\u00e3o pode ser nulo.");
		Validate.isTrue(numParcela >= 0, "O n\u00famero de parcelas deve ser maior que zero.");

		Calendar data = DateUtil.createCalendar(vencimentoPedido);
		// Installment n falls numDiasEntreParcelas × n days after the due date, so installment 0
		// is on the due date. With 30 days, installment 3 is 90 days later. The product is formed
		// as a long and then cast to int.
		data.add(Calendar.DAY_OF_MONTH, (int) (numDiasEntreParcelas*numParcela));

		return DateUtil.corrigeHorario(data.getTime());
		
	}

}
