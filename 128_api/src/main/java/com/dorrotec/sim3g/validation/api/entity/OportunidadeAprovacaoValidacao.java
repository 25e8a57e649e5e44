/*
 * Registers the validation rules for an OportunidadeAprovacao. configure casts the object,
 * requires the id and tipoSituacaoAprovacao to be non-null and caps chave at 80 and both hora
 * fields at 8. Each field's entity value is passed to its chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeAprovacaoValidacao extends EntityValidatorTemplate {

	/**
	 * Unlike hora in the sibling Oportunidade classes, horaAprovacao and horaNotificacao get only
	 * the 8 maximum and no NotEmptyStringValidator.
	 */
	protected void configure(Object entity) {

		OportunidadeAprovacao oportunidadeAprovacao = (OportunidadeAprovacao)entity;

		get("idOportunidadeAprovacao").add(new NotNullValidator()).value(new Long(oportunidadeAprovacao.getIdOportunidadeAprovacao()));
		get("chave").add(new LengthValidator().max(80)).value(oportunidadeAprovacao.getChave());
		get("horaAprovacao").add(new LengthValidator().max(8)).value(oportunidadeAprovacao.getHoraAprovacao());
		get("horaNotificacao").add(new LengthValidator().max(8)).value(oportunidadeAprovacao.getHoraNotificacao());
		get("tipoSituacaoAprovacao").add(new NotNullValidator()).value(oportunidadeAprovacao.getTipoSituacaoAprovacao());
	}
}
