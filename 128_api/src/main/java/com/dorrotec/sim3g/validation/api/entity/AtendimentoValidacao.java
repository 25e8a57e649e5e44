/*
 * Builds the rule set for an Atendimento, the largest among these validators: after the cast, each
 * property is named, given a length limit, a presence validator or both, and paired with the
 * entity's current value. The code fields sglOrigemAtendimento and profile are capped at 10, the
 * hora fields at 8, observacao at 4000 and observacaoIntegracao at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		Atendimento entity = (Atendimento)object;
		get("idAtendimento").add(new NotNullValidator()).value(new Long(entity.getIdAtendimento()));
		get("sglOrigemAtendimento").add(new LengthValidator().max(10)).value(entity.getSglOrigemAtendimento());
		get("profile").add(new LengthValidator().max(10)).value(entity.getProfile());
		get("dataCadastro").add(new NotNullValidator()).value(entity.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraCadastro());
		get("dataInicio").add(new NotNullValidator()).value(entity.getDataInicio());
		get("horaInicio").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraInicio());
		get("horaFim").add(new LengthValidator().max(8)).value(entity.getHoraFim());
		get("localAtendido").add(new NotNullValidator()).value(entity.getLocalAtendido());
		get("parceiroAtendido").add(new NotNullValidator()).value(entity.getParceiroAtendido());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("observacao").add(new LengthValidator().max(4000)).value(entity.getObservacao());
		get("idnPontoGpsAutenticado").add(new NotNullValidator()).value(new Byte(entity.getIdnPontoGpsAutenticado()));
		get("observacaoIntegracao").add(new LengthValidator().max(80)).value(entity.getObservacaoIntegracao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
	}
}
