/*
 * Registers NotNullValidator checks for a PacoteJalveRix on its id and on the pacoteProduto
 * reference. Each check is bound to its property name with the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.PacoteJalveRix;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class PacoteJalveRixValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException at this cast.
		final PacoteJalveRix root = (PacoteJalveRix) object;
		
		get("idPacoteJalveRix").add(new NotNullValidator()).value(
			new Long(root.getIdPacoteJalveRix()));
		
		get("pacoteProduto").add(new NotNullValidator()).value(
			 root.getPacoteProduto());
		
	}
}
