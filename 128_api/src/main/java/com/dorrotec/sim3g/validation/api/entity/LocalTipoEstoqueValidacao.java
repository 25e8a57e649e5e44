/*
 * Sets up validation for a LocalTipoEstoque. configure casts the object and, for the id,
 * tipoEstoque and idnPadrao, fetches the entry by name, attaches a NotNullValidator and passes the
 * getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoEstoque
 * 
 *
 */
public class LocalTipoEstoqueValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoEstoque entidade = (LocalTipoEstoque)objeto;

		// propriedade idLocalTipoEstoque
		get("idLocalTipoEstoque").add(new NotNullValidator()).value(entidade.getIdLocalTipoEstoque());

		// propriedade tipoEstoque
		get("tipoEstoque").add(new NotNullValidator()).value(entidade.getTipoEstoque());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());
	}

}
