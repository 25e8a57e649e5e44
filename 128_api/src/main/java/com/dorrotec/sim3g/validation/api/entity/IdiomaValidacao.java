/*
 * Registers field rules for a language: a not-null id, and a description at most 80 and a code at
 * most 20, both non-empty. The icon is capped at MAX_TAM_FILE and the country code at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IdiomaValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		Idioma model = (Idioma) value;
		get("idIdioma").add(new NotNullValidator()).value(
				new Long(model.getIdIdioma()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("codigo").add(new LengthValidator().max(20))
				.add(new NotEmptyStringValidator()).value(model.getCodigo());

		// 5 * 1024 * 1024 = 5,242,880, which fits in an int; unlike in IconeValidacao, the icon
		// here gets no not-null check.
		final int MAX_TAM_FILE = 5 * 1024 * 1024;
		
		get("icone").add(new LengthValidator().max(MAX_TAM_FILE)).value(
				model.getIcone());

		get("sglPais").add(new LengthValidator().max(10)).value(
				model.getSglPais());
	}
}
