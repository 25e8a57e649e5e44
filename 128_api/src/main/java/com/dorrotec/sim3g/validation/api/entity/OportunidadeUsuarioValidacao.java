/*
 * Registers NotNullValidator checks for an OportunidadeUsuario on the id, the oportunidade and
 * usuario references, and idnExportadoErp. Each is chained as
 * get(property).add(validator).value(entity value).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class OportunidadeUsuarioValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// The cast limits configure to OportunidadeUsuario instances, and other types throw
		// ClassCastException.
		final OportunidadeUsuario root = (OportunidadeUsuario) object;
		
		get("idOportunidadeUsuario").add(new NotNullValidator()).value(
			new Long(root.getIdOportunidadeUsuario()));
		
		get("oportunidade").add(new NotNullValidator()).value(
			 root.getOportunidade());
		
		get("usuario").add(new NotNullValidator()).value(
			 root.getUsuario());
		
		get("idnExportadoErp").add(new NotNullValidator()).value(
			new Byte(root.getIdnExportadoErp()));
		
	}
}
