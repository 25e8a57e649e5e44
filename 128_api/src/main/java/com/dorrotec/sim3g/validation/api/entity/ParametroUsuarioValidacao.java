/*
 * Registers the checks for a ParametroUsuario. NotNullValidator goes on the id and on the
 * parametro and usuario references. valor is capped at 255 by a LengthValidator and also carries a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParametroUsuarioValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * The rules match those for ParametroFilial, with usuario taking the place of localFilial.
	 */
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException here.
		final ParametroUsuario root = (ParametroUsuario) object;
		
		get("idParametroUsuario").add(new NotNullValidator()).value(
			new Long(root.getIdParametroUsuario()));
		
		get("parametro").add(new NotNullValidator()).value(
			 root.getParametro());
		
		get("usuario").add(new NotNullValidator()).value(
			 root.getUsuario());
		
		get("valor").add(new LengthValidator().max(255)).add(new NotEmptyStringValidator()).value(
			 root.getValor());
		
	}
}
