/*
 * Checks a MensagemDestinatario entity: the id, the idnLida flag, the linked mensagem and the
 * usuarioDestinatario must be present, and horaLeitura is only length-bounded.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MensagemDestinatarioValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MensagemDestinatario entity = (MensagemDestinatario)object;

		this.get("idMensagemDestinatario")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMensagemDestinatario()));

		// idnLida is wrapped in Byte and checked only for presence, not with IdnValidator.
		this.get("idnLida")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnLida()));

		// horaLeitura is limited to 8 characters with no presence check, unlike hora in
		// MensagemValidacao, which must also be non-empty.
		this.get("horaLeitura")
			.add(new LengthValidator().max(8))
			.value(entity.getHoraLeitura());

		// The message and the recipient user are checked only for presence.
		this.get("mensagem")
			.add(new NotNullValidator())
			.value(entity.getMensagem());

		this.get("usuarioDestinatario")
			.add(new NotNullValidator())
			.value(entity.getUsuarioDestinatario());

	}

}
