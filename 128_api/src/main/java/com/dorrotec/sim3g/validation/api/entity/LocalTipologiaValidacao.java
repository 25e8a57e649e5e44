/*
 * Sets up validation for a LocalTipologia. configure casts the object and requires, through one
 * NotNullValidator each, the idLocalTipologia and idnPadrao values read from its getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipologia
 * 
 *
 */
public class LocalTipologiaValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and null throws
		// NullPointerException at the first getter.
		LocalTipologia entidade = (LocalTipologia)objeto;

		// propriedade idLocalTipologia
		get("idLocalTipologia").add(new NotNullValidator()).value(entidade.getIdLocalTipologia());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
