/*
 * Sets up validation for an Imposto under its field names. The id gets a non-null check, both
 * acronym fields are capped at 10, and descricao and observacao are capped at 4000. The descricao
 * must also be a non-empty string, and the active flag is checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ImpostoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// The descricao key chains two validators, a length cap and a non-empty check, on the same
		// key. Observacao gets only the cap.
		Imposto validado = (Imposto) target;
		
		get("idImposto").add(new NotNullValidator()).value(new Long(validado.getIdImposto()));
		
		get("sglImposto").add(new LengthValidator().max(10)).value(validado.getSglImposto());
		
		get("descricao").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(validado.getDescricao());

		get("idnAtivo").add(new IdnValidator()).value(new Byte(validado.getIdnAtivo()));
		
		get("observacao").add(new LengthValidator().max(4000)).value(validado.getObservacao());

		get("sglTipoImposto").add(new LengthValidator().max(10)).value(validado.getSglTipoImposto());
		
	}

}
