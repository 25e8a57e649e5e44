/*
 * Validates a TemaTO: configure casts the incoming object and registers a non-empty check on its
 * descricao value.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.validacao;

import com.dorrotec.sim3g.modulo.configuracao.api.to.TemaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class TemaValidacaoLogica extends EntityValidatorTemplate {
	
	
	protected void configure(Object data) {
		// Any object that is not a TemaTO makes this cast throw ClassCastException.
		TemaTO to = (TemaTO) data;
		// Valida se o valor do campo descricao esta vazio
		get("descricao")
			.add(new NotEmptyStringValidator())
			.value(to.getDescricao());
	}
}
