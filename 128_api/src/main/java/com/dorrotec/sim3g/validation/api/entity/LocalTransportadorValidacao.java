/*
 * Sets up validation for a LocalTransportador. configure casts the object and, for the id,
 * transportador and idnPadrao, fetches the entry by name, attaches a NotNullValidator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTransportador
 * 
 *
 */
public class LocalTransportadorValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTransportador entidade = (LocalTransportador)objeto;

		// propriedade idLocalTransportador
		get("idLocalTransportador").add(new NotNullValidator()).value(entidade.getIdLocalTransportador());
		
		// propriedade transportador
		get("transportador").add(new NotNullValidator()).value(entidade.getTransportador());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
