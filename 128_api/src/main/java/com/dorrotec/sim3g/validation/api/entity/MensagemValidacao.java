/*
 * Sets the rules for a Mensagem entity. The id and data must be present, hora must be non-empty
 * and at most 8 long, and assunto (80) and mensagem (4000) are only length-bounded.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MensagemValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Mensagem entity = (Mensagem)object;

		this.get("idMensagem")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMensagem()));

		this.get("assunto")
			.add(new LengthValidator().max(80))
			.value(entity.getAssunto());

		this.get("mensagem")
			.add(new LengthValidator().max(4000))
			.value(entity.getMensagem());

		// hora is the only text field here that must be non-empty. The 8-character cap matches
		// horaLeitura in MensagemDestinatarioValidacao.
		this.get("hora")
			.add(new LengthValidator().max(8))
			.add(new NotEmptyStringValidator())
			.value(entity.getHora());

		// data is passed as returned and checked only for presence.
		this.get("data")
			.add(new NotNullValidator())
			.value(entity.getData());

	}

}
