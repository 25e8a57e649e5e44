/*
 * Registers validation rules for a LocalAreaSubArea: the Long-boxed id and the parent localArea
 * must be non-null. observacaoIntegracao and descricao are capped at 80 and observacao at 4000,
 * with no non-empty requirement.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalAreaSubAreaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalAreaSubArea, and a null dominio fails
		// at the first getter.
		LocalAreaSubArea entity = (LocalAreaSubArea)dominio;
		get("idLocalAreaSubArea").add(new NotNullValidator()).value(new Long(entity.getIdLocalAreaSubArea()));
		get("observacaoIntegracao").add(new LengthValidator().max(80L)).value(entity.getObservacaoIntegracao());
		get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		get("descricao").add(new LengthValidator().max(80L)).value(entity.getDescricao());
		get("localArea").add(new NotNullValidator()).value(entity.getLocalArea());
	}

}
