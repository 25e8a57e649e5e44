/*
 * Checks a BaseConheciAprovacao: the id, baseConhecimento and tipoSituacaoAprovacao get not-null
 * validators, while chave (80), both hora fields (8), observacao (4000) and sglOrigemAprovacao
 * (10) carry length limits only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConheciAprovacaoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// The entity class comes from the chamado subpackage; an object of a different type fails
		// this cast.
		BaseConheciAprovacao entity = (BaseConheciAprovacao)object;
		get("idBaseConheciAprovacao").add(new NotNullValidator()).value(new Long(entity.getIdBaseConheciAprovacao()));
		get("baseConhecimento").add(new NotNullValidator()).value(entity.getBaseConhecimento());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(entity.getTipoSituacaoAprovacao());
		get("chave").add(new LengthValidator().max(80)).value(entity.getChave());
		get("horaAprovacao").add(new LengthValidator().max(8)).value(entity.getHoraAprovacao());
		get("horaNotificacao").add(new LengthValidator().max(8)).value(entity.getHoraNotificacao());
		get("observacao").add(new LengthValidator().max(4000)).value(entity.getObservacao());
		get("sglOrigemAprovacao").add(new LengthValidator().max(10)).value(entity.getSglOrigemAprovacao());
	}
}
