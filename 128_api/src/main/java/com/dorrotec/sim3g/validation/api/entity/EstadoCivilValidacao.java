/*
 * Defines the validation rules for an EstadoCivil. The id and the idnPossuiConjuge flag, wrapped
 * as Byte, get NotNullValidators. descricao must be non-empty within 80, and sglEstadoCivil is
 * capped at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EstadoCivil
 */
public class EstadoCivilValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EstadoCivil obj = (EstadoCivil) object;

		get("idEstadoCivil").add(new NotNullValidator()).value(new Long(obj.getIdEstadoCivil()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("sglEstadoCivil").add(new LengthValidator().max(10)).value(obj.getSglEstadoCivil());
		get("idnPossuiConjuge").add(new NotNullValidator()).value(new Byte(obj.getIdnPossuiConjuge()));

	}
}
