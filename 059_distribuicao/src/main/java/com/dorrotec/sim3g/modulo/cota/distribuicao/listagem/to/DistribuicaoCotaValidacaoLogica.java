/*
 * Sets the validation rules for a DistribuicaoCotaListagemTO, registering each field under its
 * property name with messages taken from AppMessages. The end date is required and bounded below
 * by the start date. The start date is required and bounded below by DateUtil.newDate(). The
 * available balance must be non-null and non-zero. A non-DistribuicaoCotaListagemTO argument makes
 * the cast throw ClassCastException.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class DistribuicaoCotaValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		DistribuicaoCotaListagemTO to = (DistribuicaoCotaListagemTO) obj;

		this.get("dataFimVigencia")
				.add(new NotEmptyStringValidator(
						AppMessages.get("standard.distribuicaocota.cota.validation.datafim.obrigatorio")))
				.add(new RangeDateValidator(
						AppMessages.get("standard.distribuicaocota.cota.validation.datafim.menor.datainicio"), "")
						.min(to.getDataInicioVigencia()))
				.value(to.getDataFimVigencia());
		
		// DateUtil.newDate() is evaluated on each configure call, so the lower bound moves forward
		// to the moment of validation.
		this.get("dataInicioVigencia")
		.add(new NotEmptyStringValidator(
				AppMessages.get("standard.distribuicaocota.cota.validation.datainicio.obrigatorio")))
		.add(new RangeDateValidator(
				AppMessages.get("standard.distribuicaocota.cota.validation.datainicio.maior.atual"), "")
				.min(DateUtil.newDate()))
		.value(to.getDataInicioVigencia());
		
		this.get("saldoDisponivel")
		.add(new NotNullValidator(AppMessages.get("standard.distribuicaocota.cota.validation.cota.obrigatorio")))
		.add(new NotZeroValidator(AppMessages.get("standard.distribuicaocota.cota.validation.cota.maiorquezero")))
		.value(to.getSaldoDisponivel());
	}
}
