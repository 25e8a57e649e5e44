/*
 * Registers the single validation rule for a LocalVeiculo: configure casts the object and pairs
 * the idLocalVeiculo entry with a NotNullValidator and the current id value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalVeiculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalVeiculo
 * 
 *
 */
public class LocalVeiculoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type fails this cast with ClassCastException, and null fails at the getter.
		LocalVeiculo entidade = (LocalVeiculo)objeto;

		// propriedade idLocalVeiculo
		get("idLocalVeiculo").add(new NotNullValidator()).value(entidade.getIdLocalVeiculo());
	}

}
