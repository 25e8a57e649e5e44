/*
 * Bounds a long count of contacts between min and max; the message key for the over-maximum error
 * is chosen in the constructor, while the below-minimum key is fixed.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

public class ValidarQuantidadeContato extends LongValidator {

	private long max;
	private long min = 0;
	private String msg;

	public ValidarQuantidadeContato(String msg) {
		this.msg =msg;
	}

	public ValidarQuantidadeContato max(long max) {
		this.max = max;
		return this;
	}

	public ValidarQuantidadeContato min(long min) {
		// A negative argument is stored as 0.
		this.min = min < 0 ? 0 : min;
		return this;
	}

	public ValidarQuantidadeContato() {
		// The no-argument form uses the default maximum key.
		this("validation.contato.maximo");
	}

	protected void validate(long valor) throws FieldValidationException {
		// Checked before min; max is 0 unless max() was called.
		if (valor > max) {
			throw new FieldValidationException(msg, new Object[] { max }, BigDecimal.valueOf(valor));
		}
		if (valor < min) {
			throw new FieldValidationException("validation.contato.minimo", new Object[] { min }, BigDecimal.valueOf(valor));
		}
	}
}
