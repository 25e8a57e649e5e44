/*
 * Sets up validation for an Indexador keyed by field name. The id gets a non-null check and the
 * active flag goes through IdnValidator. Descricao and abreviatura are each capped at 80 and must
 * be non-empty, and sglIndexador is capped at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndexadorValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// The id uses NotNullValidator, while idnAtivo uses IdnValidator and is boxed as a new
		// Byte first.
		Indexador validado = (Indexador) target;
		
		get("idIndexador").add(new NotNullValidator()).value(new Long(validado.getIdIndexador()));
		
		get("idnAtivo").add(new IdnValidator()).value(new Byte(validado.getIdnAtivo()));
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getDescricao());

		get("abreviatura").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(validado.getAbreviatura());

		get("sglIndexador").add(new LengthValidator().max(10)).value(validado.getSglIndexador());
		
	}

}
