/*
 * Registers the checks for a LocalTelefone: a required id and default flag, a required telephone
 * number, and length limits on the note and the carrier name.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalTelefoneValidacaoLogica extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		LocalTelefone localTelefone = (LocalTelefone) entity;
		this.get("idLocalTelefone").add(new NotNullValidator()).value(new Long(localTelefone.getIdLocalTelefone()));
		// The telephone must be present, non-empty and no longer than 40 characters.
		this.get("telefone").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(localTelefone.getTelefone())
			.add(new LengthValidator().max(40l)).value(localTelefone.getTelefone());
		this.get("observacao").add(new LengthValidator().max(4000l)).value(localTelefone.getObservacao());
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(localTelefone.getIdnPadrao()));
		// The carrier name is optional but capped at 20 characters.
		this.get("operadora").add(new LengthValidator().max(20l)).value(localTelefone.getOperadora());
	}

}
