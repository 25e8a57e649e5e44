/*
 * Holds the rules for an AtividadeLembrete: titulo and observacao need non-empty text within 80
 * and 255, both time fields need non-empty text within 8, and the dates, related objects and
 * indicator flags each get a not-null check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtividadeLembrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtividadeLembreteValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// A null argument survives this cast but throws a NullPointerException at getIdAtividade.
		AtividadeLembrete entity = (AtividadeLembrete)object;
		get("idAtividade").add(new NotNullValidator()).value(new Long(entity.getIdAtividade()));
		get("titulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getTitulo());
		get("tipoAtividade").add(new NotNullValidator()).value(entity.getTipoAtividade());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
		get("local").add(new NotNullValidator()).value(entity.getLocal());
		get("contatoPessoa").add(new NotNullValidator()).value(entity.getContatoPessoa());
		get("tipoSituacaoAtividade").add(new NotNullValidator()).value(entity.getTipoSituacaoAtividade());
		get("idnImportante").add(new NotNullValidator()).value(new Byte(entity.getIdnImportante()));
		get("dataInicio").add(new NotNullValidator()).value(entity.getDataInicio());
		get("horaInicio").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraInicio());
		get("dataFim").add(new NotNullValidator()).value(entity.getDataFim());
		get("horaFim").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraFim());
		get("observacao").add(new LengthValidator().max(255)).add(new NotEmptyStringValidator()).value(entity.getObservacao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
	}
}
