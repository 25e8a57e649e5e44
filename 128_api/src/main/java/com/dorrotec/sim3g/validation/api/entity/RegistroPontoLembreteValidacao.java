/*
 * Configures validation for a RegistroPontoLembrete. The id and usuario must not be null, and
 * horarioLembrete and diaSemana are both non-empty strings with length limits.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RegistroPontoLembreteValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RegistroPontoLembrete entity = (RegistroPontoLembrete)entityObject;
		
		this.get("idRegistroPontoLembrete").add(new NotNullValidator()).value(new Long(entity.getIdRegistroPontoLembrete()));
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		// horarioLembrete allows at most 8 characters, the same limit RegistroPontoValidacao sets
		// on its hora fields; diaSemana allows up to 45.
		this.get("horarioLembrete").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHorarioLembrete());
		this.get("diaSemana").add(new LengthValidator().max(45)).add(new NotEmptyStringValidator()).value(entity.getDiaSemana());
	}
}
