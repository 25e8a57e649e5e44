/*
 * Registers the checks for a ParametroFilial. NotNullValidator goes on the id and on the parametro
 * and localFilial references. valor is capped at 255 by a LengthValidator and also carries a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParametroFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParametroFilialValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * valor is the only property here with two validators, both added before value(...) supplies
	 * the string.
	 */
	@Override
	protected void configure(Object object) {
		// Other argument types make this cast throw ClassCastException.
		final ParametroFilial root = (ParametroFilial) object;
		
		get("idParametroFilial").add(new NotNullValidator()).value(
			new Long(root.getIdParametroFilial()));
		
		get("parametro").add(new NotNullValidator()).value(
			 root.getParametro());
		
		get("localFilial").add(new NotNullValidator()).value(
			 root.getLocalFilial());
		
		get("valor").add(new LengthValidator().max(255)).add(new NotEmptyStringValidator()).value(
			 root.getValor());
		
	}
}
