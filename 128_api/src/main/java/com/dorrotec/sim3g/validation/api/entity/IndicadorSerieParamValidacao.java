/*
 * Sets up validation for an IndicadorSerieParam: non-null checks on its id and on the linked
 * IndicadorSerie and IndicadorParametro.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorSerieParamValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// No length or range rules apply here; each of the three values only has to be non-null.
		IndicadorSerieParam validado = (IndicadorSerieParam) target;
		
		get("idIndicadorSerieParam").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorSerieParam()));
		
		get("indicadorSerie").add(new NotNullValidator()).value(validado.getIndicadorSerie());
		
		get("indicadorParametro").add(new NotNullValidator()).value(validado.getIndicadorParametro());
		
	}

}
