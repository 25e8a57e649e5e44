/*
 * Declares the checks for a WsIntegrationLogEntity under each property name: the id and the
 * wsIntegrationLog reference must be non-null, and tabela must be non-empty with length at most
 * 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsIntegrationLogEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsIntegrationLogEntityValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Any other type fails this cast with ClassCastException; null passes it but fails on the
		// first getter call with NullPointerException.
		WsIntegrationLogEntity entity = (WsIntegrationLogEntity) object;

		get("idWsIntegrationLogEntity")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsIntegrationLogEntity()));
	
		get("wsIntegrationLog")
			.add(new NotNullValidator())
			.value(entity.getWsIntegrationLog());
	
		get("tabela")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getTabela());
	}
}
