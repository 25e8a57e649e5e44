package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

/**
 * Valida um telefone com DDD, com ou sem máscara: (99) 9999-9999 ou (99) 99999-9999, isto é, 10 ou
 * 11 dígitos. Vazio é aceito (obrigatoriedade é do NotNullValidator/NotEmptyStringValidator).
 */
public class TelefoneValidator extends StringValidator {

	@Override
	protected void validate(String telefone) throws FieldValidationException {
		if (StringUtil.isEmpty(telefone)) {
			return;
		}
		String digitos = StringUtil.replaceAll(telefone, "[^0-9]", "");
		if (!telefone.matches("[0-9()\\s.+-]+") || digitos.length() < 10 || digitos.length() > 11) {
			throw new FieldValidationException("validation.formatoinvalido", telefone);
		}
	}
}
