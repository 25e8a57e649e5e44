/*
 * Sets up validation for a LocalTipoProduto. configure casts the object and, for the id,
 * tipoProduto and parceiro, fetches the entry by name, attaches a NotNullValidator and passes the
 * getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoProduto
 * 
 *
 */
public class LocalTipoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoProduto entidade = (LocalTipoProduto)objeto;

		// propriedade idLocalTipoProduto
		get("idLocalTipoProduto").add(new NotNullValidator()).value(entidade.getIdLocalTipoProduto());

		// propriedade tipoProduto
		get("tipoProduto").add(new NotNullValidator()).value(entidade.getTipoProduto());

		// propriedade parceiro
		get("parceiro").add(new NotNullValidator()).value(entidade.getParceiro());
	}

}
