/*
 * Describes the rules for a MarcadorCategoria entity: the id must be present, descricao must be
 * non-empty and at most 80 long, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MarcadorCategoriaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		// A non-MarcadorCategoria argument throws ClassCastException here, and a null argument
		// throws NullPointerException at the first getter.
		MarcadorCategoria entity = (MarcadorCategoria)object;

		this.get("idMarcadorCategoria")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMarcadorCategoria()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		// The flag is boxed as a Byte and checked by IdnValidator instead of NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));

	}

}
