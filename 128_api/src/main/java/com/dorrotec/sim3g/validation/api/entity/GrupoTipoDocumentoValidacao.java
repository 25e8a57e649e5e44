/*
 * Registers the rules for a document-type group: a not-null id and an activity flag checked by
 * IdnValidator; no text fields are checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoTipoDocumentoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// new Byte wraps the flag, so IdnValidator receives a non-null object.
		GrupoTipoDocumento model = (GrupoTipoDocumento) value;
		get("idGrupoTipoDocumento").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoTipoDocumento()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));
	}
}
