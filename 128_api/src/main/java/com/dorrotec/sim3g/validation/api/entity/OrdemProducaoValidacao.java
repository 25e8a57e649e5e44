/*
 * Registers the checks for an OrdemProducao: a NotNullValidator on the id, an IdnValidator on
 * idnAtivo and a LengthValidator capping numeroPedido at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OrdemProducaoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Passing anything other than an OrdemProducao fails this cast with ClassCastException.
		final OrdemProducao root = (OrdemProducao) object;
		
		get("idOrdemProducao").add(new NotNullValidator()).value(
			new Long(root.getIdOrdemProducao()));
		
		get("idnAtivo").add(new IdnValidator()).value(
			new Byte(root.getIdnAtivo()));
		
		get("numeroPedido").add(new LengthValidator().max(80)).value(
			 root.getNumeroPedido());
		
	}
}
