/*
 * Validation rules for a mix location: configure attaches a NotNullValidator under the name
 * "mixLocal" to the object passed in.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixlocal.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class MixLocalValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object classeChamada) {
		this.get("mixLocal").add(
				new NotNullValidator()).value(classeChamada);

	}
}
