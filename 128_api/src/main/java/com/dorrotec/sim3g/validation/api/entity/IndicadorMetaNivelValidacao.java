/*
 * Sets up validation for an IndicadorMetaNivel. Descricao and cor are each capped at 80 and must
 * be non-empty, and the id, percentual, ordem and parent indicador each get a non-null check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorMetaNivelValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Percentual is passed to value unwrapped, while the id and ordem are wrapped in new Long.
		// No range rule bounds percentual or ordem here.
		IndicadorMetaNivel validado = (IndicadorMetaNivel) target;
		
		get("idIndicadorMetaNivel").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorMetaNivel()));
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getDescricao());
		
		get("cor").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getCor());
		
		get("percentual").add(new NotNullValidator()).value(validado.getPercentual());
		
		get("ordem").add(new NotNullValidator()).value(new Long(validado.getOrdem()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
	}

}
