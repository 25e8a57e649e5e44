/*
 * Sets up validation for an IndicadorColuna. The id and the parent indicador get non-null checks,
 * and coluna, tipo and valorSeVazio are each capped at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorColunaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// None of the three text fields gets a non-null or non-empty check here, only the length
		// cap.
		IndicadorColuna validado = (IndicadorColuna) target;
		
		get("idIndicadorColuna").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorColuna()));
		
		get("coluna").add(new LengthValidator().max(80)).value(validado.getColuna());
		
		get("tipo").add(new LengthValidator().max(80)).value(validado.getTipo());
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		get("valorSeVazio").add(new LengthValidator().max(80)).value(validado.getValorSeVazio());
		
	}

}
