/*
 * Registers validation rules for a LocalAreaSubAreaCultura: the Long-boxed id and both links,
 * localAreaSubArea and cultura, must be non-null. The two text fields are only capped,
 * observacaoIntegracao at 80 and observacao at 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalAreaSubAreaCulturaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalAreaSubAreaCultura, and a null
		// dominio fails at the first getter.
		LocalAreaSubAreaCultura entity = (LocalAreaSubAreaCultura)dominio;
		get("idLocalAreaSubAreaCultura").add(new NotNullValidator()).value(new Long(entity.getIdLocalAreaSubAreaCultura()));
		get("observacaoIntegracao").add(new LengthValidator().max(80L)).value(entity.getObservacaoIntegracao());
		get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		get("localAreaSubArea").add(new NotNullValidator()).value(entity.getLocalAreaSubArea());
		get("cultura").add(new NotNullValidator()).value(entity.getCultura());
	}

}
