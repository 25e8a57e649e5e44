/*
 * Registers the single validation rule for a LocalReferePagamento: configure casts the object and
 * gives the idLocalReferePagamento entry a NotNullValidator along with the current id value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalReferePagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalReferePagamento
 * 
 *
 */
public class LocalReferePagamentoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type fails this cast with ClassCastException, and a null argument fails with
		// NullPointerException at the getter.
		LocalReferePagamento entidade = (LocalReferePagamento)objeto;

		// propriedade idLocalReferePagamento
		get("idLocalReferePagamento").add(new NotNullValidator()).value(entidade.getIdLocalReferePagamento());
	}

}
