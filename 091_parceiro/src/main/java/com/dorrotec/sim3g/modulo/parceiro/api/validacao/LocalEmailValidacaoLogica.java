/*
 * Registers the checks for a LocalEmail: the id and the default flag must be present, the address
 * must be present, non-empty, at most 80 characters and well formed, and the note is limited to
 * 4000 characters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalEmailValidacaoLogica extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		LocalEmail localEmail = (LocalEmail) entity;

		this.get("idLocalEmail").add(new NotNullValidator()).value(new Long(localEmail.getIdLocalEmail()));
		this.get("email").add(new NotNullValidator()).add(new NotEmptyStringValidator()).add(new LengthValidator().max(80l))
			.add(new EmailValidator()).value(localEmail.getEmail());
		this.get("observacao").add(new LengthValidator().max(4000l)).value(localEmail.getObservacao());
		// The flag is boxed into a Byte, so NotNull sees a non-null value whenever the getter
		// returns.
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(localEmail.getIdnPadrao()));
	}

}
