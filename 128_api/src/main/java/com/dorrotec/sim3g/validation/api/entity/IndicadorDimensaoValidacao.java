/*
 * Sets up validation for an IndicadorDimensao. The id, ordem and the parent indicador get non-null
 * checks, descricao is capped at 80, and coluna is capped at 80 and must also be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorDimensaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Coluna is the only required text field here. Descricao has just its length bounded, so
		// the two behave differently even though both cap at 80.
		IndicadorDimensao validado = (IndicadorDimensao) target;
		
		get("idIndicadorDimensao").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorDimensao()));
		
		get("descricao").add(new LengthValidator().max(80)).value(validado.getDescricao());
		
		get("coluna").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getColuna());
		
		get("ordem").add(new NotNullValidator()).value(new Long(validado.getOrdem()));

		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());

	}

}
