/*
 * Registers the validation rules for an AtendimentoJusImagem: the object is cast, then each
 * checked property is named, given its validators and paired with its current value from the
 * entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoJusImagemValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtendimentoJusImagem entity = (AtendimentoJusImagem)object;
		get("idAtendimentoJusImagem").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoJusImagem()));
		get("atendimentoJustificativa").add(new NotNullValidator()).value(entity.getAtendimentoJustificativa());
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
		get("imagem").add(new LengthValidator().max(5*1024*1024)).add(new NotNullValidator()).value(entity.getImagem());
	}
}
