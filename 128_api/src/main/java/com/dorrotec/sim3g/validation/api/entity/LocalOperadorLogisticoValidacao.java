/*
 * Sets up validation for a LocalOperadorLogistico. configure casts the given object, then for each
 * of four properties it fetches an entry by name with get, attaches a NotNullValidator and
 * supplies the getter's value, so every rule here is a non-null requirement.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalOperadorLogistico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalOperadorLogistico
 * 
 *
 */
public class LocalOperadorLogisticoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// An argument of another type makes this cast throw ClassCastException. A null argument
		// gets through the cast, but the first getter call then throws NullPointerException.
		LocalOperadorLogistico entidade = (LocalOperadorLogistico)objeto;

		// propriedade idLocalOperadorLogistico
		get("idLocalOperadorLogistico").add(new NotNullValidator()).value(entidade.getIdLocalOperadorLogistico());
		
		// propriedade local
		get("local").add(new NotNullValidator()).value(entidade.getLocal());

		// propriedade operadorLogistico
		get("operadorLogistico").add(new NotNullValidator()).value(entidade.getOperadorLogistico());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
