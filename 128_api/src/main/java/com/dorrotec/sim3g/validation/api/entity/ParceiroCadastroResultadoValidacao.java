/*
 * Registers a single check for a ParceiroCadastroResultado: a NotNullValidator on
 * idParceiroCadastroResultado, fed with the entity's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroCadastroResultado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroCadastroResultadoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException here.
		final ParceiroCadastroResultado root = (ParceiroCadastroResultado) object;
		
		get("idParceiroCadastroResultado").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroCadastroResultado()));
		
	}
}
