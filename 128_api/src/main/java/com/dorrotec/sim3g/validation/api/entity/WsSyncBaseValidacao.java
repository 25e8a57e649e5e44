/*
 * Declares the checks for a WsSyncBase: the id and sequenciaSync must be non-null, and
 * databaseEntity is only held to a length cap of 5242880, which is 5 × 1024 × 1024.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSyncBase;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSyncBaseValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// No emptiness check is set on databaseEntity.
		WsSyncBase entity = (WsSyncBase) object;

		get("idWsSyncBase")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSyncBase()));
	
		get("sequenciaSync")
			.add(new NotNullValidator())
			.value(new Long (entity.getSequenciaSync()));
	
		get("databaseEntity")
			.add(new LengthValidator().max(5242880))
			.value(entity.getDatabaseEntity());
	}
}
