/*
 * Registers validation rules for a LocalArea: the Long-boxed id and the local reference must be
 * non-null, while observacaoIntegracao (80) and observacao (4000) only get length caps.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalAreaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalArea, and a null dominio fails at the
		// first getter.
		LocalArea entity = (LocalArea)dominio;
		get("idLocalArea").add(new NotNullValidator()).value(new Long(entity.getIdLocalArea()));
		get("observacaoIntegracao").add(new LengthValidator().max(80L)).value(entity.getObservacaoIntegracao());
		get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		get("local").add(new NotNullValidator()).value(entity.getLocal());
	}

}
