/*
 * Registers field rules for a partner group: a not-null id, an activity flag checked by
 * IdnValidator, a description capped at 80 and non-empty, and a code capped at 80 with no
 * emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoParceiroValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The cast ties this validator to GrupoParceiro; an object of any other type throws
		// ClassCastException before any rule is added.
		GrupoParceiro model = (GrupoParceiro) value;
		get("idGrupoParceiro").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoParceiro()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("sglGrupoParceiro").add(new LengthValidator().max(80)).value(
				model.getSglGrupoParceiro());
	}
}
