/*
 * Registers NotNullValidator checks for an OportunidadeProduto on four properties: the id, the
 * oportunidade and produto references, and idnExportadoErp. Each one is bound by property name to
 * the value the entity currently holds.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OportunidadeProdutoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// This cast throws ClassCastException if configure receives anything other than an
		// OportunidadeProduto.
		final OportunidadeProduto root = (OportunidadeProduto) object;
		
		get("idOportunidadeProduto").add(new NotNullValidator()).value(
			new Long(root.getIdOportunidadeProduto()));
		
		get("oportunidade").add(new NotNullValidator()).value(
			 root.getOportunidade());
		
		get("produto").add(new NotNullValidator()).value(
			 root.getProduto());
		
		get("idnExportadoErp").add(new NotNullValidator()).value(
			new Byte(root.getIdnExportadoErp()));
		
	}
}
