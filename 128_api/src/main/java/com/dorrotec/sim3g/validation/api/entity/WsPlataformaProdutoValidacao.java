/*
 * Declares non-null checks for a WsPlataformaProduto's id and for its wsProduto and wsPlataforma
 * references; no length or emptiness rules apply.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsPlataformaProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsPlataformaProdutoValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// A null argument passes the cast but throws NullPointerException on the first getter
		// call.
		WsPlataformaProduto entity = (WsPlataformaProduto) object;

		get("idWsPlataformaProduto")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsPlataformaProduto()));
	
		get("wsProduto")
			.add(new NotNullValidator())
			.value(entity.getWsProduto());
	
		get("wsPlataforma")
			.add(new NotNullValidator())
			.value(entity.getWsPlataforma());
	}
}
