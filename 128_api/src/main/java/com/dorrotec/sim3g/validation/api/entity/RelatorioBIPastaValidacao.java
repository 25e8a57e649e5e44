/*
 * Configures a RelatorioBIPasta. The id and dataCriacao must not be null, and nome has a maximum
 * of 80 characters and must be a non-empty string.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIPastaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBIPasta entity = (RelatorioBIPasta)entityObject;
		
		this.get("idRelatorioBIPasta").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBIPasta()));
		// Two validators are chained on nome: the length limit is added first, then the non-empty
		// check.
		this.get("nome").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getNome());
		this.get("dataCriacao").add(new NotNullValidator()).value(entity.getDataCriacao());
	}
}
