/*
 * Declares the checks for a WsPlataforma: the id must be non-null, sglWsPlataforma must be
 * non-empty with length at most 20, and descricao only has an 80 length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsPlataforma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsPlataformaValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Any object that is not a WsPlataforma fails here with ClassCastException before any rule
		// is registered.
		WsPlataforma entity = (WsPlataforma) object;

		get("idWsPlataforma")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsPlataforma()));
	
		get("sglWsPlataforma")
			.add(new LengthValidator().max(20))
			.add(new NotEmptyStringValidator())
			.value(entity.getSglWsPlataforma());
	
		get("descricao")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricao());
	}
}
