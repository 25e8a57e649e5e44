/*
 * Defines the rules for an Atividade: titulo needs non-empty text of at most 80, the related
 * objects, dataInicio and both indicator flags need not-null checks, and the time and observation
 * fields carry length limits only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtividadeValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		Atividade entity = (Atividade)object;
		get("idAtividade").add(new NotNullValidator()).value(new Long(entity.getIdAtividade()));
		get("titulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getTitulo());
		get("tipoAtividade").add(new NotNullValidator()).value(entity.getTipoAtividade());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
		get("tipoSituacaoAtividade").add(new NotNullValidator()).value(entity.getTipoSituacaoAtividade());
		get("idnImportante").add(new NotNullValidator()).value(new Byte(entity.getIdnImportante()));
		get("dataInicio").add(new NotNullValidator()).value(entity.getDataInicio());
		get("horaInicio").add(new LengthValidator().max(8)).value(entity.getHoraInicio());
		get("horaFim").add(new LengthValidator().max(8)).value(entity.getHoraFim());
		get("observacao").add(new LengthValidator().max(4000)).value(entity.getObservacao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
	}
}
