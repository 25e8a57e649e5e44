/*
 * Sets up validation for an IndicadorMapaCategoria. The id and the parent indicador get non-null
 * checks, icone and rgb are capped at 80, and descricao is capped at 80 and must also be
 * non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorMapaCategoriaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Descricao is the only field required to be a non-empty string; icone and rgb get just
		// the length cap.
		IndicadorMapaCategoria validado = (IndicadorMapaCategoria) target;
		
		get("idIndicadorMapaCategoria").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorMapaCategoria()));
		
		get("icone").add(new LengthValidator().max(80)).value(validado.getIcone());
		
		get("rgb").add(new LengthValidator().max(80)).value(validado.getRgb());
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getDescricao());
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
