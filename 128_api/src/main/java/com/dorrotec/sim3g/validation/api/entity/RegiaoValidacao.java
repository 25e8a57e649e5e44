/*
 * Declares the checks for a Regiao. The id must not be null, and descricao has a maximum of 80 and
 * must be a non-empty string. areaAbrangencia and codigo have only length limits, of 200 and 20,
 * and the idnAtivo flag goes through an IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RegiaoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		Regiao entity = (Regiao)entityObject;
		
		this.get("idRegiao").add(new NotNullValidator()).value(new Long(entity.getIdRegiao()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		this.get("areaAbrangencia").add(new LengthValidator().max(200)).value(entity.getAreaAbrangencia());
		this.get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
		// The byte flag is wrapped with new Byte so it can be passed to value as an object.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
	}
}
