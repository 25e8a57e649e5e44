/*
 * Sets up validation for a LocalSegmento. configure casts the object and requires, through one
 * NotNullValidator each, the idLocalSegmento and idnPadrao values read from its getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalSegmento
 * 
 *
 */
public class LocalSegmentoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException here, and null throws NullPointerException at
		// the first getter.
		LocalSegmento entidade = (LocalSegmento)objeto;

		// propriedade idLocalSegmento
		get("idLocalSegmento").add(new NotNullValidator()).value(entidade.getIdLocalSegmento());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
