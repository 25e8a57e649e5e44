/*
 * Registers the checks for a PacoteProdutoItem. NotNullValidator covers the id and the
 * pacoteProduto and produto references. idnAtivo is checked only by an IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.PacoteProdutoItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class PacoteProdutoItemValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// A non-matching argument fails here with ClassCastException, and a null one fails at the
		// first getter.
		final PacoteProdutoItem root = (PacoteProdutoItem) object;
		
		get("idPacoteProdutoItem").add(new NotNullValidator()).value(
			new Long(root.getIdPacoteProdutoItem()));
		
		get("idnAtivo").add(new IdnValidator()).value(
			new Byte(root.getIdnAtivo()));
		
		get("pacoteProduto").add(new NotNullValidator()).value(
			 root.getPacoteProduto());
		
		get("produto").add(new NotNullValidator()).value(
			 root.getProduto());
		
	}
}
