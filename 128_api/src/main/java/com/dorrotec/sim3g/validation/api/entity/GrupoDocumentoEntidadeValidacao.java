/*
 * Declares the not-null rules for a link between a document group and an entity: its id, its WS
 * configuration and its document group. Each rule is registered by field name through the
 * template's get, add and value chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoDocumentoEntidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoDocumentoEntidadeValidacao extends EntityValidatorTemplate {
	/**
	 * configure casts the object it is given to GrupoDocumentoEntidade, so an object of any other
	 * type throws ClassCastException.
	 */
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		GrupoDocumentoEntidade model = (GrupoDocumentoEntidade) value;
		get("idGrupoDocumentoEntidade").add(new NotNullValidator())
				.value(new Long(model.getIdGrupoDocumentoEntidade()));

		get("WSConfigEntidade").add(new NotNullValidator())
				.value(model.getWSConfigEntidade());

		get("grupoDocumento").add(new NotNullValidator())
				.value(model.getGrupoDocumento());
	}
}
