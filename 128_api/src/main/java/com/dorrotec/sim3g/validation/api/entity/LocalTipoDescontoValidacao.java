/*
 * Sets up validation for a LocalTipoDesconto. configure casts the object and, for the id,
 * tipoDesconto and idnPadrao, fetches the entry by name, attaches a NotNullValidator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoDesconto
 * 
 *
 */
public class LocalTipoDescontoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoDesconto entidade = (LocalTipoDesconto)objeto;

		// propriedade idLocalTipoDesconto
		get("idLocalTipoDesconto").add(new NotNullValidator()).value(entidade.getIdLocalTipoDesconto());

		// propriedade tipoDesconto
		get("tipoDesconto").add(new NotNullValidator()).value(entidade.getTipoDesconto());
		
		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
