/*
 * Registers the checks for a Regra: a NotNullValidator on the id wrapped as a Long, and a
 * LengthValidator with a maximum of 255 on chave.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RegraValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		Regra entity = (Regra)entityObject;
		
		this.get("idRegra").add(new NotNullValidator()).value(new Long(entity.getIdRegra()));
		// chave has no NotEmptyStringValidator, so only its length is constrained.
		this.get("chave").add(new LengthValidator().max(255)).value(entity.getChave());
	}
}
