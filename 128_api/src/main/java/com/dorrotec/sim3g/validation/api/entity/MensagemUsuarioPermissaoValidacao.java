/*
 * Requires a MensagemUsuarioPermissao entity to have an id, a usuario and a usuarioPermitido. Only
 * not-null checks are registered.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MensagemUsuarioPermissaoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MensagemUsuarioPermissao entity = (MensagemUsuarioPermissao)object;

		this.get("idMensagemUsuarioPermissao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMensagemUsuarioPermissao()));

		// The two user references are checked only for presence, so the code does not reject a
		// usuario and usuarioPermitido that are the same user.
		this.get("usuario")
			.add(new NotNullValidator())
			.value(entity.getUsuario());

		this.get("usuarioPermitido")
			.add(new NotNullValidator())
			.value(entity.getUsuarioPermitido());

	}

}
