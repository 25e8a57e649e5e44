/*
 * Validates a supervisor row's percentage. configure binds the percentualCota field to a not-null
 * check and a decimal range check capped at 100, each with its own message key. It then feeds in
 * the row's value. For example, 120 exceeds the max of 100 and yields the menorquecem message.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class DistribuicaoCotaSupervisorValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// The cast throws ClassCastException if any object other than a
		// DistribuicaoCotaSupervisorTO is validated.
		DistribuicaoCotaSupervisorTO cota = (DistribuicaoCotaSupervisorTO) object;

		get("percentualCota").add(new NotNullValidator(AppMessages.get("standard.distribuicaocota.cota.validation.supervisor.percentualCota.obrigatorio")))
		.add(new RangeDecimalValidator(null, 
				AppMessages.get("standard.distribuicaocota.cota.validation.supervisor.percentualCota.menorquecem")).max(new BigDecimal(100))) 
		.value(cota.getPercentualCota());
	}
}
