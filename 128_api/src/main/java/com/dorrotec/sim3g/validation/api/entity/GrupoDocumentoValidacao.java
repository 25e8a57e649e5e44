/*
 * Registers field rules for a document group: a not-null id, an activity flag checked by
 * IdnValidator, and a description and usage code each capped at 80 and required to be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoDocumentoValidacao extends EntityValidatorTemplate {
	/**
	 * new Long always gives a non-null object or throws, so the id's not-null check never receives
	 * null from this line.
	 */
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		GrupoDocumento model = (GrupoDocumento) value;
		get("idGrupoDocumento").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoDocumento()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("sglTipoUsoGrupoDocumento")
				.add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator())
				.value(model.getSglTipoUsoGrupoDocumento());
	}
}
