/*
 * Declares the checks for a WsSyncLog: the id and four idn flags must be non-null, and each of the
 * nine other properties is held only to a length cap, from 20 for tipoConexao up to 4000 for
 * observacao and arquivosRestantes. No property here has an emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsSyncLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsSyncLogValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Each flag is wrapped with new Byte and the id with new Long, so those non-null checks
		// receive a value that is never null. Registration follows the property list, with
		// idnImagenseMidias last rather than beside the other flags.
		WsSyncLog entity = (WsSyncLog) object;

		get("idWsSyncLog")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsSyncLog()));
	
		get("idnAtualizouVersao")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnAtualizouVersao()));
	
		get("idnFinalizado")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnFinalizado()));
	
		get("idnDeviceRegistrado")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnDeviceRegistrado()));
	
		get("versaoAtual")
			.add(new LengthValidator().max(200))
			.value(entity.getVersaoAtual());
	
		get("observacao")
			.add(new LengthValidator().max(4000))
			.value(entity.getObservacao());
	
		get("caminhoLog")
			.add(new LengthValidator().max(255))
			.value(entity.getCaminhoLog());
	
		get("ipOrigem")
			.add(new LengthValidator().max(80))
			.value(entity.getIpOrigem());
	
		get("serial")
			.add(new LengthValidator().max(255))
			.value(entity.getSerial());
	
		get("ipServidor")
			.add(new LengthValidator().max(80))
			.value(entity.getIpServidor());
	
		get("caminhoLogTransacao")
			.add(new LengthValidator().max(255))
			.value(entity.getCaminhoLogTransacao());
	
		get("arquivosRestantes")
			.add(new LengthValidator().max(4000))
			.value(entity.getArquivosRestantes());
	
		get("tipoConexao")
			.add(new LengthValidator().max(20))
			.value(entity.getTipoConexao());
	
		get("idnImagenseMidias")
			.add(new NotNullValidator())
			.value(new Byte (entity.getIdnImagenseMidias()));
	}
}
