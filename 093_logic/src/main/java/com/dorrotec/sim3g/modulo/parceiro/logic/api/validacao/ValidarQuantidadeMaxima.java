package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

public class ValidarQuantidadeMaxima extends LongValidator {

	private long max;

	public ValidarQuantidadeMaxima max(long max) {
		this.max = max;
		return this;
	}

	protected void validate(long valor) throws FieldValidationException {
		// The callers pass the count before adding one more, so a count of max or more is
		// rejected; smaller values pass. max defaults to 0.
		if (valor >= max) {
			throw new FieldValidationException("validation.valor.maximo", new Object[] { max }, BigDecimal.valueOf(valor));
		}
	}
}
