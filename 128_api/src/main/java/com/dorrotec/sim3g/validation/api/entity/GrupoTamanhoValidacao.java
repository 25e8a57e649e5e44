/*
 * Registers two rules for a size group: its id must be non-null, and its description must be at
 * most 80 long and non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoTamanhoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// An object of another type makes this cast throw before any field is registered.
		GrupoTamanho model = (GrupoTamanho) value;
		get("idGrupoTamanho").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoTamanho()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());
	}
}
