package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

/**
 * Regras de caracteres de um texto (senha):
 * <ul>
 * <li>{@link #SOMENTE_ALFANUMERICO} (1): apenas letras e números, sem caracteres especiais;</li>
 * <li>{@link #EXIGE_LETRA_E_NUMERO} (2): ao menos uma letra e ao menos um número.</li>
 * </ul>
 * Vazio é aceito.
 */
public class AlfanumericoValidator extends StringValidator {

	public static final int SOMENTE_ALFANUMERICO = 1;
	public static final int EXIGE_LETRA_E_NUMERO = 2;

	private final int tipo;

	public AlfanumericoValidator(int tipo) {
		this.tipo = tipo;
	}

	@Override
	protected void validate(String valor) throws FieldValidationException {
		if (valor == null || valor.length() == 0) {
			return;
		}
		if (tipo == SOMENTE_ALFANUMERICO) {
			for (int i = 0; i < valor.length(); i++) {
				if (!Character.isLetterOrDigit(valor.charAt(i))) {
					throw new FieldValidationException("validation.string.caracterespecial", valor);
				}
			}
		} else if (tipo == EXIGE_LETRA_E_NUMERO) {
			boolean temLetra = false;
			boolean temNumero = false;
			for (int i = 0; i < valor.length(); i++) {
				char c = valor.charAt(i);
				temLetra |= Character.isLetter(c);
				temNumero |= Character.isDigit(c);
			}
			if (!temLetra || !temNumero) {
				throw new FieldValidationException("validation.string.alfanumerico", valor);
			}
		}
	}
}
