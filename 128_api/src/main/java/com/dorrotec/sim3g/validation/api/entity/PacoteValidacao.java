/*
 * Registers a single check for a Pacote: a NotNullValidator on idPacote.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class PacoteValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException here.
		final Pacote root = (Pacote) object;
		
		get("idPacote").add(new NotNullValidator()).value(
			new Long(root.getIdPacote()));
		
	}
}
