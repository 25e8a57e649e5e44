/*
 * Sets up validation for an IndicadorAgrupamento. The id, the parent indicador and ordem get
 * non-null checks, and coluna is capped at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * IndicadorAgrupamentoValidacaoLogica extends this class but overrides configure completely, so
 * rules edited here do not carry over to it.
 */
public class IndicadorAgrupamentoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		IndicadorAgrupamento validado = (IndicadorAgrupamento) target;
		
		get("idIndicadorAgrupamento").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorAgrupamento()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		get("coluna").add(new LengthValidator().max(80)).value(validado.getColuna());
		
		get("ordem").add(new NotNullValidator()).value(new Long(validado.getOrdem()));
		
	}

}
