/*
 * Range check for a long count; it throws FieldValidationException with a message key, the broken
 * bound as argument and the value, when the value lies outside min to max, both ends inclusive.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.LongValidator;

import java.math.BigDecimal;

public class ValidaQuantidadeLocal extends LongValidator{
	/**
	 * Starts at 0, so unless max(...) is called every positive value fails.
	 */
	private long max;
	private long min = 0;

	public ValidaQuantidadeLocal max(long max) {
		this.max = max;
		return this;
	}
	
	public ValidaQuantidadeLocal min(long min) {
		// A negative minimum is stored as 0, e.g. min(-3) keeps 0.
		if(min < 0) {
			min = 0;
		} 
		
		this.min = min;
		return this;
	}

	@Override
	protected void validate(long valor) throws FieldValidationException {
		// With min 1 and max 3, 4 fails on maximo, 0 fails on minimo and 3 passes; the maximum is
		// tested first.
		if (valor > max) {
			throw new FieldValidationException("validation.local.maximo", new Object[] { max }, BigDecimal.valueOf(valor));
		} else if (valor < min) {
			throw new FieldValidationException("validation.local.minimo", new Object[] { min }, BigDecimal.valueOf(valor));
		}
	}

}
