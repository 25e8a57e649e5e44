/*
 * Bounds a long phone count between min and max, raising FieldValidationException with the
 * telefone message key, the violated limit and the value as BigDecimal.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

public class ValidarQuantidadeTelefone extends LongValidator {

	private long max;
	private long min = 0;

	public ValidarQuantidadeTelefone max(long max) {
		this.max = max;
		return this;
	}

	public ValidarQuantidadeTelefone min(long min) {
		// A negative min is stored as 0.
		this.min = min < 0 ? 0 : min;
		return this;
	}

	protected void validate(long valor) throws FieldValidationException {
		// The maximum is tested first; it defaults to 0.
		if (valor > max) {
			throw new FieldValidationException("validation.telefone.maximo", new Object[] { max }, BigDecimal.valueOf(valor));
		}
		if (valor < min) {
			throw new FieldValidationException("validation.telefone.minimo", new Object[] { min }, BigDecimal.valueOf(valor));
		}
	}
}
