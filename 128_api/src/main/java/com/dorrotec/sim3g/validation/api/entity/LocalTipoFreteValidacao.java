/*
 * Sets up validation for a LocalTipoFrete. configure casts the object and, for the id, tipoFrete
 * and idnPadrao, fetches the entry by name, attaches a NotNullValidator and passes the getter's
 * value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoFrete
 * 
 *
 */
public class LocalTipoFreteValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException here, and null throws NullPointerException at
		// the first getter.
		LocalTipoFrete entidade = (LocalTipoFrete)objeto;

		// propriedade idLocalTipoFrete
		get("idLocalTipoFrete").add(new NotNullValidator()).value(entidade.getIdLocalTipoFrete());
		
		// propriedade tipoFrete
		get("tipoFrete").add(new NotNullValidator()).value(entidade.getTipoFrete());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
