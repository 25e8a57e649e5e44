/*
 * Sets up validation for a CampoTipo. The boxed id gets a not-null rule. descricao has a cap of 45
 * and sglCampoTipo a cap of 10, and both also carry a not-empty rule. observacao is capped at 500
 * with a length rule alone.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoTipoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampoTipo campoTipo = (CampoTipo) entity;
		get("idCampoTipo")
			.add(new NotNullValidator())
			.value(new Long(campoTipo.getIdCampoTipo()));
		get("descricao")
			.add(new LengthValidator().max(45L))
			.add(new NotEmptyStringValidator())
			.value(campoTipo.getDescricao());
		get("observacao")
			.add(new LengthValidator().max(500L))
			.value(campoTipo.getObservacao());
		get("sglCampoTipo")
			.add(new LengthValidator().max(10L))
			.add(new NotEmptyStringValidator())
			.value(campoTipo.getSglCampoTipo());
		
		
	}
}
