/*
 * Checks a CPF string. validaCPF strips non-digits and requires eleven digits that are not all the
 * same. It then compares the last two digits with the pair that calcDigVerif computes from the
 * first nine, and isValid throws validation.cpfinvalido when they differ.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class CpfValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object value) throws FieldValidationException {
		// Null and empty strings pass; a non-String value makes the cast throw ClassCastException.
		if ((value != null) && (((String) value).length() > 0)) {
			if (!validaCPF((String) value))
				throw new FieldValidationException("validation.cpfinvalido", value);
		}
	}

	/**
	 * The first check digit weights the nine digits from 10 down to 2. The second weights them
	 * from 11 down to 3 and adds twice the first check digit. A remainder of 0 or 1 gives 0,
	 * otherwise the digit is 11 minus the remainder. For 123456789 the sums are 210 (remainder 1,
	 * digit 0) and 255 (remainder 2, digit 9), giving "09".
	 */
	private static String calcDigVerif(String num) {
		int soma = 0;
		int peso = 10;
		for (int i = 0; i < num.length(); i++) {
			soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;
		}
		Integer primDig, segDig;
		if ((soma % 11 == 0) | (soma % 11 == 1))
			primDig = new Integer(0);
		else
			primDig = new Integer(11 - (soma % 11));

		soma = 0;
		peso = 11;
		for (int i = 0; i < num.length(); i++) {
			soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;
		}
		soma += primDig.intValue() * 2; // Considera o primeiro digito na soma...

		if ((soma % 11 == 0) | (soma % 11 == 1))
			segDig = new Integer(0);
		else
			segDig = new Integer(11 - (soma % 11));

		return primDig.toString() + segDig.toString();
	}

	/**
	 * Valida um CPF.
	 * 
	 * @param cpf
	 *            Valor do CPF.
	 * 
	 * @return Retorna true caso seja um CPF válido, false caso contrário
	 */
	public static boolean validaCPF(String cpf) {

		boolean valid = false;

		//pega apenas os digitos que eh o que interessa...
		String s = StringUtil.replaceAll(cpf, "[^\\d]", "");

		if ( s.length() == 11 && 
			 !s.equals("00000000000") && 
			 !s.equals("11111111111") && 
			 !s.equals("22222222222") && 
			 !s.equals("33333333333") && 
			 !s.equals("44444444444") && 
			 !s.equals("55555555555") && 
			 !s.equals("66666666666") && 
			 !s.equals("77777777777") && 
			 !s.equals("88888888888") && 
			 !s.equals("99999999999")) { 

			String numDig = s.substring(0, 9);

			// substring(9, 11) takes the final two digits.
			valid = calcDigVerif(numDig).equals(s.substring(9, 11));

		}
		return valid;
	}
}
