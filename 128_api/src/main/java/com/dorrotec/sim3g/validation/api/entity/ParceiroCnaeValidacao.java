/*
 * Registers one check for a ParceiroCnae: a NotNullValidator on idParceiroCnae.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroCnae;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroCnaeValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Any other argument type fails this cast with ClassCastException.
		final ParceiroCnae root = (ParceiroCnae) object;
		
		get("idParceiroCnae").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroCnae()));
		
	}
}
