/*
 * Registers eleven field rules for a ControleFlexMovimento. The id and the flags idnProcessado,
 * idnLiberado and idnAtivo are converted with new Long or new Byte first. idnAtivo uses
 * IdnValidator and the others use NotNullValidator. The amounts valorPrevisto, valorAProcessar and
 * valorProcessado, the update date and the controleFlex reference must be present. observacao and
 * sglOrigem are only bounded to 4000 and 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleFlexMovimentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// The cast ties this class to ControleFlexMovimento, and any other object type throws
		// ClassCastException before a single rule is registered.
		final ControleFlexMovimento entidade = (ControleFlexMovimento) entity;
		get("idControleFlexMovimento").add(new NotNullValidator()).value(new Long(entidade.getIdControleFlexMovimento()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(entidade.getDataUltimaAtualizacao());
		get("valorPrevisto").add(new NotNullValidator()).value(entidade.getValorPrevisto());
		get("idnProcessado").add(new NotNullValidator()).value(new Byte(entidade.getIdnProcessado()));
		get("idnLiberado").add(new NotNullValidator()).value(new Byte(entidade.getIdnLiberado()));
		get("controleFlex").add(new NotNullValidator()).value(entidade.getControleFlex());
		get("observacao").add(new LengthValidator().max(new Long(4000))).value(entidade.getObservacao());
		get("valorAProcessar").add(new NotNullValidator()).value(entidade.getValorAProcessar());
		get("valorProcessado").add(new NotNullValidator()).value(entidade.getValorProcessado());
		get("sglOrigem").add(new LengthValidator().max(new Long(10))).value(entidade.getSglOrigem());
	} 

}
