/*
 * Sets up validation for an IndicadorMapaIntervalo. The id, intervalo and the parent indicador get
 * non-null checks, and icone and rgb are each capped at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorMapaIntervaloValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Intervalo is boxed as a new Long like the id, so its check receives an object rather
		// than the getter's raw value. No range rule bounds it.
		IndicadorMapaIntervalo validado = (IndicadorMapaIntervalo) target;
		
		get("idIndicadorMapaIntervalo").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorMapaIntervalo()));
		
		get("icone").add(new LengthValidator().max(80)).value(validado.getIcone());
		
		get("intervalo").add(new NotNullValidator()).value(new Long(validado.getIntervalo()));
		
		get("rgb").add(new LengthValidator().max(80)).value(validado.getRgb());
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
