/*
 * Declares the checks for a WsSequence: sequenceName must be non-empty with length at most 80, and
 * the id and sequenceValue must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSequence;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSequenceValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Both numeric values are wrapped with new Long before their non-null checks, so the
		// wrapped value itself is never null.
		WsSequence entity = (WsSequence) object;

		get("idWsSequence")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSequence()));
	
		get("sequenceName")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getSequenceName());
	
		get("sequenceValue")
			.add(new NotNullValidator())
			.value(new Long (entity.getSequenceValue()));
	}
}
