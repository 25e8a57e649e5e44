/*
 * Registers the validation rules for an OperacaoRota. configure casts the object, requires the id
 * and six other fields to be non-null and checks descricao and observacao for length. Each field's
 * value from the entity is passed to its validator chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoRotaValidacao extends EntityValidatorTemplate {

	/**
	 * descricao is the one field here with two validators: it must be at most 45 long and must
	 * also pass NotEmptyStringValidator. observacao only has a 4000 maximum.
	 */
	protected void configure(Object entity) {

		// After the two text fields, each remaining field (valor, volume, operacao, local,
		// parceiro, segmento) gets only a not-null rule.
		OperacaoRota operacaoRota = (OperacaoRota)entity;

		get("idOperacaoRota").add(new NotNullValidator()).value(new Long(operacaoRota.getIdOperacaoRota()));
		get("descricao").add(new LengthValidator().max(45)).add(new NotEmptyStringValidator()).value(operacaoRota.getDescricao());
		get("observacao").add(new LengthValidator().max(4000)).value(operacaoRota.getObservacao());
		get("valor").add(new NotNullValidator()).value(operacaoRota.getValor());
		get("volume").add(new NotNullValidator()).value(operacaoRota.getVolume());
		get("operacao").add(new NotNullValidator()).value(operacaoRota.getOperacao());
		get("local").add(new NotNullValidator()).value(operacaoRota.getLocal());
		get("parceiro").add(new NotNullValidator()).value(operacaoRota.getParceiro());
		get("segmento").add(new NotNullValidator()).value(operacaoRota.getSegmento());
	}
}
