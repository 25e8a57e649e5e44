/*
 * Covers an AtividadeLog: the id, atividade, usuario and data must be non-null, hora must be
 * non-empty text of at most 8, and logJson is limited in length only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtividadeLogValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtividadeLog entity = (AtividadeLog)object;
		get("idAtividadeLog").add(new NotNullValidator()).value(new Long(entity.getIdAtividadeLog()));
		get("atividade").add(new NotNullValidator()).value(entity.getAtividade());
		get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		get("data").add(new NotNullValidator()).value(entity.getData());
		get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHora());
		get("logJson").add(new LengthValidator().max(5*1024*1024)).value(entity.getLogJson());
	}
}
