/*
 * Registers validation rules for a LocalFilial: the Long-boxed id and the idnPadrao byte flag must
 * be non-null. sglTipoFilial is capped at 10 and itinerarioFilial at 4000, with no non-empty
 * requirement on either.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalFilialValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalFilial, and a null dominio fails at
		// the first getter.
		LocalFilial entity = (LocalFilial)dominio;
		get("idLocalFilial").add(new NotNullValidator()).value(new Long(entity.getIdLocalFilial()));
		get("sglTipoFilial").add(new LengthValidator().max(10L)).value(entity.getSglTipoFilial());
		get("itinerarioFilial").add(new LengthValidator().max(4000L)).value(entity.getItinerarioFilial());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
	}

}
