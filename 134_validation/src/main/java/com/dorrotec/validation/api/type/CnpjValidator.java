package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class CnpjValidator implements FieldValidator {

	public void isValid(Object value) throws FieldValidationException {
		// Non-String values cause a ClassCastException here.
		if (value != null)
			validaCNPJ((String) value);
	}

	private void validaCNPJ(String strCGC) throws FieldValidationException {

		// Only the digit-stripped copy is checked for length and repeated digits; the loop below
		// works on the original text.
		String cnpj = StringUtil.replaceAll(strCGC, "[^\\d]", "");

		// Empty input is already rejected here, since its length is not 14.
		if (cnpj.length() != 14 || cnpj.equals("00000000000000") || cnpj.equals("11111111111111")
				|| cnpj.equals("22222222222222") || cnpj.equals("33333333333333") || cnpj.equals("44444444444444")
				|| cnpj.equals("55555555555555") || cnpj.equals("66666666666666") || cnpj.equals("77777777777777")
				|| cnpj.equals("88888888888888") || cnpj.equals("99999999999999")) {
			throw new FieldValidationException("validation.cnpjinvalido", strCGC);
		}

		try {
			String Separadores = "/-."; // Tipos de separadores possíveis v/ CNPJ
			String s_aux; // Auxiliar String com cada número do CNPJ digitado
			int d1 = 0; // Soma de multiplicações p/ 1o. dígito verificador
			int d4 = 0; // Soma de multiplicações p/ 2o. dígito verificador
			int xx = 0; // Contador para controlar peso
			String Check; // String c/ os 2 digitos verificadores Calculados
			int digito1 = 0, digito2 = 0; // digito verificador
			int fator = 0;

			// Calcula o Primeiro Digito Verificador (DV) do CGC
			for (int nCount = 0; nCount < strCGC.length() - 2; nCount++) {
				s_aux = strCGC.substring(nCount, nCount + 1);

				// Verifica se existem caracteres especiais. Cnpj deve ser
				// apenas números
				// Não pode conter letras ou outros caracteres especiais.

				if (Separadores.indexOf(s_aux) != -1) {
					throw new FieldValidationException("validation.cnpjinvalido",strCGC);
				}

				// First-digit weights run 5,4,3,2 and then 9 down to 2; at xx = 4 the weight is 13
				// - 4 = 9.
				if (xx < 4) {
					fator = (5 - xx);
				} else {
					fator = 13 - xx;
				}
				// Integer.valueOf on a letter throws NumberFormatException, which the catch below
				// turns into a validation error.
				d1 += Integer.valueOf(s_aux).intValue() * fator;

				// Second-digit weights run 6,5,4,3,2 and then 9 down to 2, with the first check
				// digit added at weight 2 afterwards.
				if (xx < 5) {
					fator = 6 - xx;
				} else {
					fator = 14 - xx;
				}
				d4 += Integer.valueOf(s_aux).intValue() * fator;

				xx++;
			}

			// Realizar o Calculo do Digito Verificador
			int resto = d1 % 11;
			// Remainders 0 and 1 give digit 0; otherwise the digit is 11 - remainder, e.g.
			// remainder 3 gives 8.
			if (resto < 2) {
				digito1 = 0;
			} else {
				digito1 = 11 - resto;
			}

			d4 += 2 * digito1;

			// Realizar o Calculo do Digito Verificador
			resto = d4 % 11;
			if (resto < 2) {
				digito2 = 0;
			} else {
				digito2 = 11 - resto;
			}

			// Concatena os digitos verificadores em Check
			Check = String.valueOf(digito1) + String.valueOf(digito2);

			// Verifica se o Check é valido
			if (Check.compareTo(strCGC.substring(strCGC.length() - 2, strCGC.length())) != 0) {
				throw new FieldValidationException("validation.cnpjinvalido",strCGC);
			}
		} catch (Exception e) {
			// Any failure in the calculation, including the exceptions thrown above, ends as the
			// same invalid-CNPJ error for non-empty input.
			if (strCGC.length() != 0) {
				throw new FieldValidationException("validation.cnpjinvalido", strCGC);				
			}
		}
	}
}
