/*
 * Registers the single validation rule for a LocalPositivacao: configure casts the object and
 * pairs the idLocalPositivacao entry with a NotNullValidator and the current id value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalPositivacao
 * 
 *
 */
public class LocalPositivacaoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type fails this cast with ClassCastException, and a null argument fails at the
		// getter call.
		LocalPositivacao entidade = (LocalPositivacao)objeto;

		// propriedade idLocalPositivacao
		get("idLocalPositivacao").add(new NotNullValidator()).value(entidade.getIdLocalPositivacao());
	}

}
