/*
 * Declares a single rule for a WsSyncNovaBase: its id, wrapped with new Long, must be non-null; no
 * other property is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSyncNovaBase;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSyncNovaBaseValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		WsSyncNovaBase entity = (WsSyncNovaBase) object;

		get("idWsSyncNovaBase")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSyncNovaBase()));
	}
}
