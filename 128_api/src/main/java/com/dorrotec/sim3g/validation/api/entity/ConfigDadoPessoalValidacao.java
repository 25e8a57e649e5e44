/*
 * Sets up validation for a ConfigDadoPessoal: after casting the model, configure requires a
 * non-null id and gives justificativa a LengthValidator with max 400 and a
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConfigDadoPessoal Entity validation class
*/
public class ConfigDadoPessoalValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConfigDadoPessoal entity = (ConfigDadoPessoal) model;
		this.get("idConfigDadoPessoal").add(new NotNullValidator()).value(new Long(entity.getIdConfigDadoPessoal()));
		// Both validators are added through the same get("justificativa") chain, so that one value
		// is given both the 400 bound and the non-empty check.
		this.get("justificativa").add(new LengthValidator().max(400L)).add(new NotEmptyStringValidator()).value(entity.getJustificativa());
	}
}
