/*
 * Registers field rules for a user group: a not-null id, an activity flag checked by IdnValidator,
 * and a description at most 80 long and non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoUsuarioValidacao extends EntityValidatorTemplate {
	/**
	 * The id and the flag are wrapped with new Long and new Byte, which give non-null objects or
	 * throw.
	 */
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		GrupoUsuario model = (GrupoUsuario) value;
		get("idGrupoUsuario").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoUsuario()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());
	}
}
