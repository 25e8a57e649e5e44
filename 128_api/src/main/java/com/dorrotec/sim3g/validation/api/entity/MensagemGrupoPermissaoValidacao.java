/*
 * Requires a MensagemGrupoPermissao entity to have an id, a usuario and a grupoPermitido. Each of
 * the three has a not-null check only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MensagemGrupoPermissaoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MensagemGrupoPermissao entity = (MensagemGrupoPermissao)object;

		this.get("idMensagemGrupoPermissao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMensagemGrupoPermissao()));

		// The user and the permitted group are checked as whole objects for presence, and their
		// contents are not validated here.
		this.get("usuario")
			.add(new NotNullValidator())
			.value(entity.getUsuario());

		this.get("grupoPermitido")
			.add(new NotNullValidator())
			.value(entity.getGrupoPermitido());

	}

}
