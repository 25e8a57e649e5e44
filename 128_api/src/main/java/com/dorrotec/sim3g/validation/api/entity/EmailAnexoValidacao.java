/*
 * Defines the validation rules for an EmailAnexo. It requires the id and the parent email
 * reference. descricao and anexo each chain two validators.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EmailAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EmailAnexo
 */
public class EmailAnexoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EmailAnexo obj = (EmailAnexo) object;

		get("idEmailAnexo").add(new NotNullValidator()).value(new Long(obj.getIdEmailAnexo()));
		get("email").add(new NotNullValidator()).value(obj.getEmail());
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("anexo").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(obj.getAnexo());

	}
}
