/*
 * Bounds a long count of commission entries between min and max, throwing FieldValidationException
 * with the broken limit as argument and the value as BigDecimal.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

public class ValidarQuantidadeComissao extends LongValidator {

	private long max;
	private long min = 0;

	public ValidarQuantidadeComissao max(long max) {
		this.max = max;
		return this;
	}

	public ValidarQuantidadeComissao min(long min) {
		// Negative minimums are clamped, so min(-5) stores 0.
		this.min = min < 0 ? 0 : min;
		return this;
	}

	protected void validate(long valor) throws FieldValidationException {
		// max starts at 0, so unless max() is called any positive value fails here.
		if (valor > max) {
			throw new FieldValidationException("validation.comissao.maximo", new Object[] { max }, BigDecimal.valueOf(valor));
		}
		if (valor < min) {
			throw new FieldValidationException("validation.comissao.minimo", new Object[] { min }, BigDecimal.valueOf(valor));
		}
	}
}
