/*
 * Sets the rules for a MensagemUsuarioAssinatura entity: the id must be present, the idnAtivo flag
 * goes through IdnValidator, and descricao is limited to 4000 characters with no presence check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MensagemUsuarioAssinaturaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MensagemUsuarioAssinatura entity = (MensagemUsuarioAssinatura)object;

		this.get("idMensagemUsuarioAssinatura")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMensagemUsuarioAssinatura()));

		// The flag is boxed as a Byte before it reaches IdnValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));

		// descricao may be absent but cannot be longer than 4000.
		this.get("descricao")
			.add(new LengthValidator().max(4000))
			.value(entity.getDescricao());

	}

}
