/*
 * Registers a maximum length of 5242880 for the "image" field of an Idioma.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;

public class IdiomaIconeValidacao extends EntityValidatorTemplate
{
	protected void configure(Object pIdioma)
	{
		// The cast rejects non-Idioma arguments with ClassCastException.
		final Idioma idioma = (Idioma) pIdioma;

		this.get("image").add(new LengthValidator().max(5242880L));
	}
}
