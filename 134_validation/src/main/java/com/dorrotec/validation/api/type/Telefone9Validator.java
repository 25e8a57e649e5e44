package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

/**
 * Valida um telefone no formato com nono dígito, (99) 99999-9999: DDD e 9 dígitos, com ou sem
 * máscara. Vazio é aceito.
 */
public class Telefone9Validator extends StringValidator {

	@Override
	protected void validate(String telefone) throws FieldValidationException {
		if (StringUtil.isEmpty(telefone)) {
			return;
		}
		String digitos = StringUtil.replaceAll(telefone, "[^0-9]", "");
		if (!telefone.matches("[0-9()\\s.+-]+") || digitos.length() != 11) {
			throw new FieldValidationException("validation.formatoinvalido", telefone);
		}
	}
}
