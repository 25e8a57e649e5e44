/*
 * Spreads installment due dates evenly from a first date, today plus numeroDiasPrimeiraParcela
 * days, toward the order's due date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data;

import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

import org.apache.commons.lang.Validate;

public class DataVencimentoParcelasDataParcelaStrategy implements ICalculoDataParcelaStrategy {
	
	@Override
	public Date calculaData(long numParcela, Date vencimentoPedido, ParcelamentoVO parcelamento) {
		
		Validate.notNull(parcelamento, "CondicaoPagamento: Os campos de parcelamento n\u00e3o podem ser nulos.");
		Validate.notNull(vencimentoPedido, "Pedido: A dataVencimento n\u00e3o pode ser nula.");
		Validate.isTrue(numParcela >= 0, "O n\u00famero de parcelas deve ser maior que zero.");

		Date dtHoje = DateUtil.add(DateUtil.newDate(), (int) parcelamento.getNumeroDiasPrimeiraParcela());
		
		Date dataParcela = dtHoje;
  
		long diferencaEntreDatas = DateUtil.calculaDiferencaEntreDatas(vencimentoPedido, dtHoje);
		long numDiasEntreParcelas = 0;

		// When the gap is zero or negative, the spacing stays zero and every installment falls on
		// the first date.
		if ( diferencaEntreDatas > 0 ) {
			long numeroParcelas = parcelamento.getNumeroParcelas();
			long numeroParcelasMaximo = parcelamento.getNumeroParcelasMaximo();
			// The gap is divided by numeroParcelasMaximo when that is set and larger than
			// numeroParcelas, otherwise by numeroParcelas. Long division truncates, so a 90-day
			// gap over 4 gives 22-day spacing. Reaching the else branch with numeroParcelas zero
			// throws ArithmeticException.
			if (numeroParcelasMaximo > 0 && numeroParcelasMaximo > numeroParcelas ) {
				numDiasEntreParcelas = diferencaEntreDatas/numeroParcelasMaximo;
			}
			else {
				numDiasEntreParcelas = diferencaEntreDatas/numeroParcelas; 
			} 
		}			
		
		return DateUtil.add(dataParcela , (int)(numDiasEntreParcelas*numParcela));
	}

}
