/*
 * Declares the checks for a WsSincronizacao: the id must be non-null, and descricao, ipServidor,
 * portaServidorJmx and portaServidor must each be non-empty with length at most 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSincronizacaoValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// The two port values get the same length and emptiness rules as the other properties, so
		// no numeric range is checked for them.
		WsSincronizacao entity = (WsSincronizacao) object;

		get("idWsSincronizacao")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSincronizacao()));
	
		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());
	
		get("ipServidor")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getIpServidor());
	
		get("portaServidorJmx")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getPortaServidorJmx());
	
		get("portaServidor")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getPortaServidor());
	}
}
