/*
 * Registers validation rules for a LocalEmail: the id and the idnPadrao and idnExportadoErp byte
 * flags must be non-null. email is capped at 80, and observacao and observacaoIntegracao at 4000
 * each, with no non-empty requirement.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalEmailValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalEmail, and a null dominio fails at
		// the first getter.
		LocalEmail entity = (LocalEmail)dominio;
		get("idLocalEmail").add(new NotNullValidator()).value(new Long(entity.getIdLocalEmail()));
		get("email").add(new LengthValidator().max(80L)).value(entity.getEmail());
		get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
		get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoErp()));
		get("observacaoIntegracao").add(new LengthValidator().max(4000L)).value(entity.getObservacaoIntegracao());
	}

}
