/*
 * Sets up validation for a CampoResposta. The boxed id and the campo reference each get a not-null
 * rule. resposta is capped at 4000 but has no not-empty rule, so an empty answer meets only the
 * length check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoRespostaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampoResposta campoResposta = (CampoResposta) entity;
		get("idCampoResposta")
			.add(new NotNullValidator())
			.value(new Long(campoResposta.getIdCampoResposta()));
		get("campo")
			.add(new NotNullValidator())
			.value(campoResposta.getCampo());
		get("resposta")
			.add(new LengthValidator().max(4000L))
			.value(campoResposta.getResposta());
		
		
	}
}
