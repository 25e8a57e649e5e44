/*
 * Registers a single not-null check under the key "mixPremiacao" in the inherited template's
 * configure hook, applying it to the given value.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixpremiacao.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixPremiacaoValidacaoLogica extends EntityValidatorTemplate {
	
	@Override
	protected void configure(Object value) {
		
		this.get("mixPremiacao")
			.add(new NotNullValidator())
			.value(value);
	}

}
