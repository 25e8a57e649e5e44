package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.TimeValidator;

/**
 * Valida uma hora no formato HH:mm ou HH:mm:ss, de 00:00 a 23:59:59. Vazio é aceito.
 */
public class HoraValidator extends TimeValidator {

	@Override
	protected void validate(String hora) throws FieldValidationException {
		if (hora == null || hora.trim().length() == 0) {
			return;
		}
		if (!hora.trim().matches("([01][0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?")) {
			throw new FieldValidationException("validation.time.hora.invalida", hora);
		}
	}
}
