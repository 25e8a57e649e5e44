/*
 * Declares the checks for a WsSyncUpdate: the id, wrapped with new Long, and the
 * idnPermiteAtualizar flag, wrapped with new Byte, must both be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSyncUpdate;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSyncUpdateValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		WsSyncUpdate entity = (WsSyncUpdate) object;

		get("idWsSyncUpdate")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSyncUpdate()));
	
		get("idnPermiteAtualizar")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnPermiteAtualizar()));
	}
}
