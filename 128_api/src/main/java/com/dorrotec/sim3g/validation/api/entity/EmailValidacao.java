/*
 * Defines eleven validation rules for an Email. Only the id and idnRecorrencia get a
 * NotNullValidator; every other field gets a length cap alone, so it has no presence rule here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Email
 */
public class EmailValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		Email obj = (Email) object;

		get("idEmail").add(new NotNullValidator()).value(new Long(obj.getIdEmail()));
		get("assunto").add(new LengthValidator().max(400)).value(obj.getAssunto());
		get("emailRemetente").add(new LengthValidator().max(80)).value(obj.getEmailRemetente());
		get("nomeRemetente").add(new LengthValidator().max(80)).value(obj.getNomeRemetente());
		get("destinatario").add(new LengthValidator().max(4000)).value(obj.getDestinatario());
		get("comCopia").add(new LengthValidator().max(4000)).value(obj.getComCopia());
		get("comCopiaOculta").add(new LengthValidator().max(4000)).value(obj.getComCopiaOculta());
		get("texto").add(new LengthValidator().max(5242880)).value(obj.getTexto());
		get("horaEnvio").add(new LengthValidator().max(8)).value(obj.getHoraEnvio());
		get("horaCadastro").add(new LengthValidator().max(8)).value(obj.getHoraCadastro());
		get("idnRecorrencia").add(new NotNullValidator()).value(new Byte(obj.getIdnRecorrencia()));

	}
}
