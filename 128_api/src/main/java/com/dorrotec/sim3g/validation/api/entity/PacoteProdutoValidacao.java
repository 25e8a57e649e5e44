/*
 * Registers NotNullValidator checks for a PacoteProduto on its id and on the pacote and produto
 * references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class PacoteProdutoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Any other argument type makes this cast throw ClassCastException.
		final PacoteProduto root = (PacoteProduto) object;
		
		get("idPacoteProduto").add(new NotNullValidator()).value(
			new Long(root.getIdPacoteProduto()));
		
		get("pacote").add(new NotNullValidator()).value(
			 root.getPacote());
		
		get("produto").add(new NotNullValidator()).value(
			 root.getProduto());
		
	}
}
