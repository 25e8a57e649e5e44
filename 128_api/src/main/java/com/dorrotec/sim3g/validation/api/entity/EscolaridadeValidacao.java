/*
 * Defines the validation rules for an Escolaridade. The id must be non-null, and descricao must be
 * non-empty within 80. codigo (20) and sglEscolaridade (10) get length caps alone, so an empty
 * value passes them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Escolaridade
 */
public class EscolaridadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		Escolaridade obj = (Escolaridade) object;

		get("idEscolaridade").add(new NotNullValidator()).value(new Long(obj.getIdEscolaridade()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("codigo").add(new LengthValidator().max(20)).value(obj.getCodigo());
		get("sglEscolaridade").add(new LengthValidator().max(10)).value(obj.getSglEscolaridade());

	}
}
