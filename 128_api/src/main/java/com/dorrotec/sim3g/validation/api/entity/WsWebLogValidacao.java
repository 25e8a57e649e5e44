/*
 * Declares the checks for a WsWebLog: the id, the usuario reference and the idnUtilizoucubo flag
 * must be non-null, observacao is capped at length 4000, and the six other properties are each
 * capped at 80. None of them has an emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsWebLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsWebLogValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// usuario is passed as the getter returns it, so a null reference is what its non-null
		// check catches, while the boxed id and flag are never null.
		WsWebLog entity = (WsWebLog) object;

		get("idWsWebLog")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsWebLog()));
	
		get("versaoAtual")
			.add(new LengthValidator().max(80))
			.value(entity.getVersaoAtual());
	
		get("ipOrigem")
			.add(new LengthValidator().max(80))
			.value(entity.getIpOrigem());
	
		get("ipServidor")
			.add(new LengthValidator().max(80))
			.value(entity.getIpServidor());
	
		get("portaServidor")
			.add(new LengthValidator().max(80))
			.value(entity.getPortaServidor());
	
		get("usuario")
			.add(new NotNullValidator())
			.value(entity.getUsuario());
	
		get("sessionId")
			.add(new LengthValidator().max(80))
			.value(entity.getSessionId());
	
		get("browser")
			.add(new LengthValidator().max(80))
			.value(entity.getBrowser());
	
		get("idnUtilizoucubo")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnUtilizoucubo()));
	
		get("observacao")
			.add(new LengthValidator().max(4000))
			.value(entity.getObservacao());
	}
}
