/*
 * Registers the checks for a RelatorioBISistema, which has just two properties here. The wrapped
 * id gets a NotNullValidator, and chavePosicao has a maximum of 80 and must be a non-empty string.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBISistemaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBISistema entity = (RelatorioBISistema)entityObject;
		
		this.get("idRelatorioBISistema").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBISistema()));
		// chavePosicao is the only text field, so it carries both the length rule and the
		// non-empty rule.
		this.get("chavePosicao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getChavePosicao());
	}
}
