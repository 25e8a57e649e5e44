/*
 * Derives a due date by summing per-installment day offsets from the parcelamento configuration.
 * It starts at the finalization date, or at today when that date is null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ConfigParcelaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;

public class DiasProximaParcelaDataParcelaStrategy implements ICalculoDataParcelaStrategy {

	@Override
	public Date calculaData(long numParcela, Date finalizacaoPedido, ParcelamentoVO parcelamento) {
		
		Validate.notNull(parcelamento, "CondicaoPagamento: Os campos de parcelamento n\u00e3o podem ser nulos.");
		
		List<ConfigParcelaVO> configuracaoParcelas = parcelamento.getConfiguracaoParcelas();
		Validate.notNull(configuracaoParcelas, "CondicaoPagamento: A condicaoPagtoParcela n\u00e3o pode ser nula.");

		Calendar data = DateUtil.createCalendar(DateUtil.newDate());
		if (finalizacaoPedido != null) {
			data = DateUtil.createCalendar(finalizacaoPedido);
		}		
		
		// Offsets are cumulative and include entry numParcela itself, so installment 0 is already
		// shifted by entry 0. With offsets 30, 30 and 15, installment 2 lands 75 days out. The
		// list needs at least numParcela + 1 entries, or get throws IndexOutOfBoundsException.
		for (int i = 0; i <= numParcela; i++) {
			data.add(Calendar.DAY_OF_MONTH, (int)configuracaoParcelas.get(i).getNumDiasProximaParcela());
		}

		return data.getTime();
	}

}
