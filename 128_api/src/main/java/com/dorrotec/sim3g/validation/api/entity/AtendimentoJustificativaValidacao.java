/*
 * Lists the checks for an AtendimentoJustificativa, naming each property, attaching validators and
 * passing the entity's current value; observacao has only a 4000 maximum and no presence
 * validator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoJustificativaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// An argument of any other type fails this cast; a null one passes it and then fails at
		// the first getter.
		AtendimentoJustificativa entity = (AtendimentoJustificativa)object;
		get("idAtendimentoJustificativa").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoJustificativa()));
		get("observacao").add(new LengthValidator().max(4000)).value(entity.getObservacao());
		get("atendimento").add(new NotNullValidator()).value(entity.getAtendimento());
	}
}
