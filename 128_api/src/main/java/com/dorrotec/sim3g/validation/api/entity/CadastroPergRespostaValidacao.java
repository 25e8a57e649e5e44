/*
 * Validation for an answer record requires a non-null id and bounds descricao to a length of 255,
 * with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CadastroPergRespostaValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the template passes a different entity type.
		CadastroPergResposta entity = (CadastroPergResposta) ent;
		
		get("idCadastroPergResposta").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCadastroPergResposta()));//LongPK

		get("descricao").
			add(new LengthValidator().max(new Long(255))).
			value(entity.getDescricao());

	}
}
