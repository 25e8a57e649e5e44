/*
 * Places each installment on a fixed day of the month, one month apart, counting from the month of
 * the order's due date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.Validate;

public class DiaFixoParcelasDataParcelaStrategy implements ICalculoDataParcelaStrategy {

	@Override
	public Date calculaData(long numParcela, Date vencimentoPedido, ParcelamentoVO parcelamento) {
		
		Validate.notNull(parcelamento, "CondicaoPagamento: Os campos de parcelamento n\u00e3o podem ser nulos.");
		Validate.notNull(vencimentoPedido, "Pedido: A dataVencimento n\u00e3o pode ser nula.");
		
		long diaFixoParcela = parcelamento.getDiaFixo();
		Validate.notNull(diaFixoParcela, "CondicaoPagamento: O diaFixoParcela n\u00e3o pode ser nulo.");
		Validate.isTrue(numParcela >= 0, "O n\u00famero de parcelas deve ser maior que zero.");

		Calendar data = DateUtil.createCalendar(vencimentoPedido);
		// The day is set before any months are added, so installment 0 stays in the due date's own
		// month. With the due date on the 20th and diaFixo 10, installment 0 falls on the 10th of
		// that month, and installment 2 falls on the 10th two months later.
		data.set(Calendar.DAY_OF_MONTH, (int) diaFixoParcela);
		data.add(Calendar.MONTH, (int) numParcela);

		return DateUtil.corrigeHorario(data.getTime());
		
	}

}
