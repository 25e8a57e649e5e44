/*
 * Sets up validation for a LocalRegiao. configure casts the object and, for the id, local and
 * regiao, fetches the named entry, attaches a NotNullValidator and passes the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalRegiao
 * 
 *
 */
public class LocalRegiaoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter.
		LocalRegiao entidade = (LocalRegiao)objeto;

		// propriedade idLocalRegiao
		get("idLocalRegiao").add(new NotNullValidator()).value(entidade.getIdLocalRegiao());
		
		// propriedade local
		get("local").add(new NotNullValidator()).value(entidade.getLocal());

		// propriedade regiao
		get("regiao").add(new NotNullValidator()).value(entidade.getRegiao());
	}

}
