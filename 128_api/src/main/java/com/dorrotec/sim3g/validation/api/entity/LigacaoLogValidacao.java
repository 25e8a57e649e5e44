/*
 * Registers validation rules for a LigacaoLog: the id, dataInicio, the chamado reference and the
 * idnEmLigacao byte flag must be non-null. horaInicio and horaFim are both capped at 8, but only
 * horaInicio must also be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LigacaoLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LigacaoLogValidacao extends EntityValidatorTemplate
{
	protected void configure(Object dominio)
	{
		// The cast throws ClassCastException for any other type, and a null argument fails at the
		// first getter.
		LigacaoLog entity = (LigacaoLog)dominio;
		get("idLigacaoLog").add(new NotNullValidator()).value(new Long(entity.getIdLigacaoLog()));
		get("horaInicio").add(new LengthValidator().max(8L)).add(new NotEmptyStringValidator()).value(entity.getHoraInicio());
		get("dataInicio").add(new NotNullValidator()).value(entity.getDataInicio());
		get("horaFim").add(new LengthValidator().max(8L)).value(entity.getHoraFim());
		get("chamado").add(new NotNullValidator()).value(entity.getChamado());
		get("idnEmLigacao").add(new NotNullValidator()).value(new Byte(entity.getIdnEmLigacao()));
	}
}
