/*
 * Registers validation rules for a Licenca through the inherited get/add/value chain. Most text
 * fields are both capped and required to be non-empty: documentoIdentificacao at 80,
 * identificadorCliente and verificador at 32, sglWsProduto and sglWsPlataforma at 20,
 * tipoperiodoextracao at 10, and diasgeracaorelatorio and diasenviorelatorio at 255.
 * sglTipoControleLicenca (10), sglSituacao (20), observacao (4000) and sglProfiles (255) carry
 * only a cap. The id, dataCadastro, two byte flags and the two Long counters periodoextracao and
 * diassemsincronizar get NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// A dominio that is not a Licenca throws ClassCastException here. A null dominio fails
		// with NullPointerException at the first getter.
		Licenca entity = (Licenca)dominio;
		get("idLicenca").add(new NotNullValidator()).value(new Long(entity.getIdLicenca()));
		get("sglTipoControleLicenca").add(new LengthValidator().max(10L)).value(entity.getSglTipoControleLicenca());
		get("dataCadastro").add(new NotNullValidator()).value(entity.getDataCadastro());
		get("documentoIdentificacao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDocumentoIdentificacao());
		get("identificadorCliente").add(new LengthValidator().max(32L)).add(new NotEmptyStringValidator()).value(entity.getIdentificadorCliente());
		get("sglWsProduto").add(new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglWsProduto());
		get("sglWsPlataforma").add(new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglWsPlataforma());
		get("verificador").add(new LengthValidator().max(32L)).add(new NotEmptyStringValidator()).value(entity.getVerificador());
		get("sglSituacao").add(new LengthValidator().max(20L)).value(entity.getSglSituacao());
		get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		get("idnExcederLimite").add(new NotNullValidator()).value(new Byte(entity.getIdnExcederLimite()));
		get("idnEnviadoCliente").add(new NotNullValidator()).value(new Byte(entity.getIdnEnviadoCliente()));
		get("tipoperiodoextracao").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getTipoperiodoextracao());
		get("diasgeracaorelatorio").add(new LengthValidator().max(255L)).add(new NotEmptyStringValidator()).value(entity.getDiasgeracaorelatorio());
		get("diasenviorelatorio").add(new LengthValidator().max(255L)).add(new NotEmptyStringValidator()).value(entity.getDiasenviorelatorio());
		
		get("periodoextracao").add(new NotNullValidator()).value(new Long(entity.getPeriodoextracao()));
		get("diassemsincronizar").add(new NotNullValidator()).value(new Long(entity.getDiassemsincronizar()));
		get("sglProfiles").add(new LengthValidator().max(255L)).value(entity.getSglProfiles());
	}

}
