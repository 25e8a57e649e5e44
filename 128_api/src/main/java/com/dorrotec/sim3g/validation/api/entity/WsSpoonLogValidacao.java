/*
 * Declares the checks for a WsSpoonLog: id_batch must be non-null, transname is capped at length
 * 255 and status at 15, with no emptiness rule on either.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSpoonLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSpoonLogValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Property names here keep the underscore form used by the getters, as in id_batch.
		WsSpoonLog entity = (WsSpoonLog) object;

		get("id_batch")
			.add(new NotNullValidator())
			.value(new Long (entity.getId_batch()));
	
		get("transname")
			.add(new LengthValidator().max(255))
			.value(entity.getTransname());
	
		get("status")
			.add(new LengthValidator().max(15))
			.value(entity.getStatus());
	}
}
