/*
 * Defines six validation rules for an EmailEnviado. The id, the email reference and dataEnvio must
 * be non-null. The three text fields each chain a length cap with a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EmailEnviado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EmailEnviado
 */
public class EmailEnviadoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EmailEnviado obj = (EmailEnviado) object;

		get("idEmailEnviado").add(new NotNullValidator()).value(new Long(obj.getIdEmailEnviado()));
		get("email").add(new NotNullValidator()).value(obj.getEmail());
		get("enderecoEmail").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getEnderecoEmail());
		get("sglTipoEnvio").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(obj.getSglTipoEnvio());
		get("dataEnvio").add(new NotNullValidator()).value(obj.getDataEnvio());
		get("horaEnvio").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(obj.getHoraEnvio());

	}
}
