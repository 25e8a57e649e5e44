/*
 * Registers one check for an OportunidadeUnidMed: a NotNullValidator on idOportunidadeUnidMed, fed
 * with the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OportunidadeUnidMedValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// An argument of any other type throws ClassCastException here.
		final OportunidadeUnidMed root = (OportunidadeUnidMed) object;
		
		get("idOportunidadeUnidMed").add(new NotNullValidator()).value(
			new Long(root.getIdOportunidadeUnidMed()));
		
	}
}
