/*
 * Declares the checks for a WsIntegrationLog: nomeServico, descricao and caminhoLog must each be
 * non-empty with length at most 255, while the id, dataInicio and idnFinalizado must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsIntegrationLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsIntegrationLogValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// The id and idnFinalizado are boxed with new Long and new Byte before their non-null
		// checks, so the value handed over is never null; a failing getter or constructor throws
		// here instead.
		WsIntegrationLog entity = (WsIntegrationLog) object;

		get("idWsIntegrationLog")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsIntegrationLog()));
	
		get("nomeServico")
			.add(new LengthValidator().max(255))
			.add(new NotEmptyStringValidator())
			.value(entity.getNomeServico());
	
		get("descricao")
			.add(new LengthValidator().max(255))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());
	
		get("dataInicio")
			.add(new NotNullValidator())
			.value(entity.getDataInicio());
	
		get("idnFinalizado")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnFinalizado()));
	
		get("caminhoLog")
			.add(new LengthValidator().max(255))
			.add(new NotEmptyStringValidator())
			.value(entity.getCaminhoLog());
	}
}
