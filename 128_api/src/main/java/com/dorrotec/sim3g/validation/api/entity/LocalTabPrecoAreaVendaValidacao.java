/*
 * Sets up validation for a LocalTabPrecoAreaVenda. configure casts the object, gives the id a
 * NotNullValidator, and gives observacaoRegime and codigo LengthValidator limits of 4000 and 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTabPrecoAreaVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados do LocalTabPrecoAreaVenda
 * 
 *
 */
public class LocalTabPrecoAreaVendaValidacao extends EntityValidatorTemplate {

	/**
	 * observacaoRegime and codigo have no NotNullValidator, so LengthValidator alone decides how a
	 * null value for them is treated.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and null throws
		// NullPointerException at the first getter.
		LocalTabPrecoAreaVenda entidade = (LocalTabPrecoAreaVenda)objeto;

		// propriedade idLocalTabPrecoAreaVenda
		get("idLocalTabPrecoAreaVenda").add(new NotNullValidator()).value(entidade.getIdLocalTabPrecoAreaVenda());

		// propriedade observacaoRegime
		get("observacaoRegime").add(new LengthValidator().max(4000L)).value(entidade.getObservacaoRegime());

		// propriedade codigo
		get("codigo").add(new LengthValidator().max(20L)).value(entidade.getCodigo());
	}

}
