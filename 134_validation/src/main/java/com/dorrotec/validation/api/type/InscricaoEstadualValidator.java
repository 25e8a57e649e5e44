/*
 * Checks a Brazilian state tax registration number against the length, prefix and check-digit
 * rules of its state code. isValid takes the state code and the number from a Map, or takes the
 * value's text. It accepts blank and "ISENTO". Otherwise it passes the trimmed text to valida,
 * which strips the punctuation and runs the branch for that state code. The branches share a few
 * helpers: soma adds the weighted digits, and restoComZero and dvMod11 turn that sum into a check
 * digit. No state is kept between calls.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Map;

/**
 * Valida a inscrição estadual pelas regras (tamanho e dígitos verificadores) da unidade
 * federativa. O valor é um Map com "UF" (sigla) e "IE", ou só o texto da IE. "ISENTO" e vazio são
 * aceitos; sem UF, só o formato é conferido.
 */
public class InscricaoEstadualValidator implements FieldValidator {

	private static final String MENSAGEM = "validation.formatoinvalido";

	public void isValid(Object value) throws FieldValidationException {
		String uf = null;
		String ie;
		if (value instanceof Map) {
			Map mapa = (Map) value;
			// Each of the "UF" and "IE" entries must be a String or null; any other type makes the
			// cast throw ClassCastException.
			uf = (String) mapa.get("UF");
			ie = (String) mapa.get("IE");
		} else {
			ie = value != null ? value.toString() : null;
		}
		// Null, blank or "ISENTO" in any letter case is accepted before any format check, so a
		// state code given with it is never looked at.
		if (ie == null || ie.trim().length() == 0 || ie.trim().equalsIgnoreCase("ISENTO")) {
			return;
		}
		if (!valida(uf, ie.trim())) {
			throw new FieldValidationException(MENSAGEM, ie);
		}
	}

	/**
	 * @return true se a inscrição é válida para a UF (sem UF, se tem só números e pontuação).
	 */
	static boolean valida(String uf, String ie) {
		String texto = ie.toUpperCase();
		boolean produtorRural = texto.startsWith("P");
		String numeros = produtorRural ? texto.substring(1) : texto;
		// Only digits, dot, slash, hyphen and whitespace may follow the optional leading P, so any
		// other letter fails here.
		if (!numeros.matches("[0-9./\\-\\s]+")) {
			return false;
		}
		String d = numeros.replaceAll("[^0-9]", "");
		// The limit of 14 digits is also the longest length that any branch below accepts.
		if (d.length() == 0 || d.length() > 14) {
			return false;
		}
		if (uf == null) {
			// Without a state code only the format is checked, and a P prefix is refused because
			// only the SP branch accepts it.
			return !produtorRural;
		}
		uf = uf.toUpperCase();
		if (produtorRural) {
			return uf.equals("SP") && validaSPProdutorRural(d);
		}
		if (uf.equals("AC")) {
			return d.length() == 13 && d.startsWith("01") && dvMod11(d, 11, pesos(4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2), 10)
					&& dvMod11(d, 12, pesos(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2), 10);
		} else if (uf.equals("AL")) {
			// For example, a weighted sum of 123 gives 1230 % 11 = 9, so the last digit must be 9.
			return d.length() == 9 && d.startsWith("24") && digito(d, 8) == ((soma(d, 8, 9) * 10) % 11) % 10;
		} else if (uf.equals("AP")) {
			return validaAP(d);
		} else if (uf.equals("AM")) {
			if (d.length() != 9) {
				return false;
			}
			int soma = soma(d, 8, 9);
			// Small sums use 11 - soma directly: a sum of 7 needs the digit 4.
			int dv = soma < 11 ? 11 - soma : restoComZero(soma);
			return digito(d, 8) == dv;
		} else if (uf.equals("BA")) {
			return validaBA(d);
		} else if (uf.equals("CE") || uf.equals("PB") || uf.equals("PI") || uf.equals("SE")) {
			if (d.length() != 9) {
				return false;
			}
			return dvMod11(d, 8, pesos(9, 8, 7, 6, 5, 4, 3, 2), 10);
		} else if (uf.equals("DF")) {
			return d.length() == 13 && d.startsWith("07") && dvMod11(d, 11, pesos(4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2), 10)
					&& dvMod11(d, 12, pesos(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2), 10);
		} else if (uf.equals("ES") || uf.equals("MA") || uf.equals("PA") || uf.equals("SC")) {
			if (d.length() != 9 || (uf.equals("MA") && !d.startsWith("12")) || (uf.equals("PA") && !d.startsWith("15"))) {
				return false;
			}
			return digito(d, 8) == restoComZero(soma(d, 8, 9));
		} else if (uf.equals("GO")) {
			return validaGO(d);
		} else if (uf.equals("MT")) {
			if (d.length() > 11) {
				return false;
			}
			// Left-pads to 11 digits, so "1234567" becomes "00001234567". The ten weights then
			// cover every digit except the check digit at index 10.
			String mt = zeros(11 - d.length()) + d;
			return digito(mt, 10) == restoComZero(soma(mt, pesos(3, 2, 9, 8, 7, 6, 5, 4, 3, 2)));
		} else if (uf.equals("MS")) {
			if (d.length() != 9 || !(d.startsWith("28") || d.startsWith("50"))) {
				return false;
			}
			int resto = soma(d, 8, 9) % 11;
			int dv = resto == 0 ? 0 : 11 - resto;
			// A remainder of 1 gives 10, which is mapped to 0.
			return digito(d, 8) == (dv > 9 ? 0 : dv);
		} else if (uf.equals("MG")) {
			return validaMG(d);
		} else if (uf.equals("PR")) {
			return d.length() == 10 && digito(d, 8) == restoComZero(soma(d, pesos(3, 2, 7, 6, 5, 4, 3, 2)))
					&& digito(d, 9) == restoComZero(soma(d, pesos(4, 3, 2, 7, 6, 5, 4, 3, 2)));
		} else if (uf.equals("PE")) {
			if (d.length() == 9) {
				return digito(d, 7) == restoComZero(soma(d, pesos(8, 7, 6, 5, 4, 3, 2)))
						&& digito(d, 8) == restoComZero(soma(d, pesos(9, 8, 7, 6, 5, 4, 3, 2)));
			}
			if (d.length() == 14) {
				int dv = 11 - soma(d, pesos(5, 4, 3, 2, 1, 9, 8, 7, 6, 5, 4, 3, 2)) % 11;
				// A result of 10 or 11 wraps to 0 or 1. For example, a sum divisible by 11 gives
				// 11, so the digit must be 1.
				return digito(d, 13) == (dv > 9 ? dv - 10 : dv);
			}
			return false;
		} else if (uf.equals("RJ")) {
			return d.length() == 8 && digito(d, 7) == restoComZero(soma(d, pesos(2, 7, 6, 5, 4, 3, 2)));
		} else if (uf.equals("RN")) {
			if (!d.startsWith("20") || (d.length() != 9 && d.length() != 10)) {
				return false;
			}
			// The check digit is the last one, and the weights start at the length, so a 10-digit
			// number is weighted 10 down to 2.
			int n = d.length() - 1;
			return digito(d, n) == ((soma(d, n, n + 1) * 10) % 11) % 10;
		} else if (uf.equals("RS")) {
			return d.length() == 10 && dvMod11(d, 9, pesos(2, 9, 8, 7, 6, 5, 4, 3, 2), 10);
		} else if (uf.equals("RO")) {
			if (d.length() == 14) {
				int dv = 11 - soma(d, pesos(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)) % 11;
				return digito(d, 13) == (dv >= 10 ? dv - 10 : dv);
			}
			if (d.length() == 9) {
				// The 9-digit form weights only the five digits at indices 3 to 7 and ignores the
				// first three.
				int dv = 11 - soma(d.substring(3), pesos(6, 5, 4, 3, 2)) % 11;
				return digito(d, 8) == (dv >= 10 ? dv - 10 : dv);
			}
			return false;
		} else if (uf.equals("RR")) {
			// This branch uses modulo 9 with ascending weights, not the modulo 11 used elsewhere.
			return d.length() == 9 && d.startsWith("24") && digito(d, 8) == soma(d, pesos(1, 2, 3, 4, 5, 6, 7, 8)) % 9;
		} else if (uf.equals("SP")) {
			// The check digits sit at indices 8 and 11. The second list has 11 weights, so the
			// first check digit is part of its sum.
			return d.length() == 12 && digito(d, 8) == (soma(d, pesos(1, 3, 4, 5, 6, 7, 8, 10)) % 11) % 10
					&& digito(d, 11) == (soma(d, pesos(3, 2, 10, 9, 8, 7, 6, 5, 4, 3, 2)) % 11) % 10;
		} else if (uf.equals("TO")) {
			String to = d;
			if (d.length() == 11) {
				String categoria = d.substring(2, 4);
				if (!(categoria.equals("01") || categoria.equals("02") || categoria.equals("03") || categoria.equals("99"))) {
					return false;
				}
				// An 11-digit number drops its two category digits at indices 2 and 3, leaving 9
				// digits that are checked like the 9-digit form.
				to = d.substring(0, 2) + d.substring(4);
			}
			return to.length() == 9 && digito(to, 8) == restoComZero(soma(to, 8, 9));
		}
		// UF desconhecida: apenas o formato
		return true;
	}

	private static boolean validaAP(String d) {
		if (d.length() != 9 || !d.startsWith("03")) {
			return false;
		}
		long numero = Long.parseLong(d.substring(0, 8));
		int p;
		int dvPadrao;
		// These thresholds pick the constant added to the sum and the digit used when the result
		// is 11.
		if (numero <= 3017000L) {
			p = 5;
			dvPadrao = 0;
		} else if (numero <= 3019022L) {
			p = 9;
			dvPadrao = 1;
		} else {
			p = 0;
			dvPadrao = 0;
		}
		int dv = 11 - (p + soma(d, 8, 9)) % 11;
		if (dv == 10) {
			dv = 0;
		} else if (dv == 11) {
			dv = dvPadrao;
		}
		return digito(d, 8) == dv;
	}

	/**
	 * Bahia: o primeiro dígito (8 posições) ou o segundo (9 posições) escolhe módulo 10 (0-5 e 8)
	 * ou 11 (6, 7 e 9); o segundo dígito verificador é calculado antes do primeiro.
	 */
	private static boolean validaBA(String d) {
		if (d.length() != 8 && d.length() != 9) {
			return false;
		}
		int base = d.length() - 2;
		// The digit at index 0 for 8-digit numbers, or at index 1 for 9-digit numbers, selects the
		// modulus.
		int teste = digito(d, d.length() == 8 ? 0 : 1);
		boolean modulo10 = teste <= 5 || teste == 8;
		String corpo = d.substring(0, base);
		int soma2 = soma(corpo, base, base + 1);
		// In modulo 10, a sum of 57 gives (10 - 7) % 10 = 3.
		int dv2 = modulo10 ? (10 - soma2 % 10) % 10 : restoComZero(soma2);
		String comDv2 = corpo + dv2;
		// The first check digit is computed over the body plus the second check digit, with the
		// weight one higher.
		int soma1 = soma(comDv2, base + 1, base + 2);
		int dv1 = modulo10 ? (10 - soma1 % 10) % 10 : restoComZero(soma1);
		return digito(d, base) == dv1 && digito(d, base + 1) == dv2;
	}

	private static boolean validaGO(String d) {
		if (d.length() != 9) {
			return false;
		}
		String inicio = d.substring(0, 2);
		if (!(inicio.equals("10") || inicio.equals("11") || inicio.equals("15") || (inicio.charAt(0) == '2'))) {
			return false;
		}
		long numero = Long.parseLong(d.substring(0, 8));
		int dvInformado = digito(d, 8);
		// This one base number takes either 0 or 1 as its check digit.
		if (numero == 11094402L) {
			return dvInformado == 0 || dvInformado == 1;
		}
		int resto = soma(d, 8, 9) % 11;
		int dv;
		if (resto == 0) {
			dv = 0;
		} else if (resto == 1) {
			dv = (numero >= 10103105L && numero <= 10119997L) ? 1 : 0;
		} else {
			dv = 11 - resto;
		}
		return dvInformado == dv;
	}

	/**
	 * Minas Gerais: o primeiro dígito usa os 11 primeiros com um zero após o código do município,
	 * pesos 1 e 2 alternados e a soma dos algarismos dos produtos; o segundo, módulo 11.
	 */
	private static boolean validaMG(String d) {
		if (d.length() != 13) {
			return false;
		}
		// Twelve digits result, and the weights alternate 1, 2, starting with 1 at index 0.
		String comZero = d.substring(0, 3) + "0" + d.substring(3, 11);
		int somaAlgarismos = 0;
		for (int i = 0; i < comZero.length(); i++) {
			int produto = digito(comZero, i) * (i % 2 == 0 ? 1 : 2);
			// Each product adds its digit sum, so 7 x 2 = 14 adds 1 + 4 = 5.
			somaAlgarismos += produto / 10 + produto % 10;
		}
		int dv1 = (10 - somaAlgarismos % 10) % 10;
		if (digito(d, 11) != dv1) {
			return false;
		}
		// The 12 weights cover the first 12 digits, including the first check digit at index 11.
		return digito(d, 12) == restoComZero(soma(d, pesos(3, 2, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2)));
	}

	/**
	 * Produtor rural de São Paulo: P seguido de 12 dígitos, com o dígito verificador na nona
	 * posição.
	 */
	private static boolean validaSPProdutorRural(String d) {
		return d.length() == 12 && digito(d, 8) == (soma(d, pesos(1, 3, 4, 5, 6, 7, 8, 10)) % 11) % 10;
	}

	/**
	 * Dígito na posição <code>posicao</code> = 11 - (soma % 11), sendo os resultados a partir de
	 * <code>limite</code> trocados por zero.
	 */
	private static boolean dvMod11(String d, int posicao, int[] pesos, int limite) {
		// With a limit of 10, remainders 0 and 1 give 11 and 10, and both become 0.
		int dv = 11 - soma(d, pesos) % 11;
		if (dv >= limite) {
			dv = 0;
		}
		return digito(d, posicao) == dv;
	}

	/**
	 * 11 - (soma % 11), sendo zero quando o resto é 0 ou 1.
	 */
	private static int restoComZero(int soma) {
		int resto = soma % 11;
		// For example, a sum of 30 has remainder 8, so the digit is 3. A sum of 23 has remainder
		// 1, so the digit is 0.
		return resto <= 1 ? 0 : 11 - resto;
	}

	/**
	 * Varargs lets each branch write its weights inline. Each call gets its own array.
	 */
	private static int[] pesos(int... pesos) {
		return pesos;
	}

	/**
	 * Soma dos <code>quantidade</code> primeiros dígitos com pesos decrescentes a partir de
	 * <code>pesoInicial</code>.
	 */
	private static int soma(String d, int quantidade, int pesoInicial) {
		int soma = 0;
		// With quantidade 8 and pesoInicial 9, the weights run 9, 8, and so on down to 2.
		for (int i = 0; i < quantidade; i++) {
			soma += digito(d, i) * (pesoInicial - i);
		}
		return soma;
	}

	/**
	 * Soma dos primeiros dígitos, cada um multiplicado pelo peso da mesma posição.
	 */
	private static int soma(String d, int[] pesos) {
		int soma = 0;
		// The sum reads one digit per weight, so every caller checks that the string is at least
		// that long first.
		for (int i = 0; i < pesos.length; i++) {
			soma += digito(d, i) * pesos[i];
		}
		return soma;
	}

	private static int digito(String d, int posicao) {
		// Callers pass only strings whose characters are digits, so the result stays in the range
		// 0 to 9.
		return d.charAt(posicao) - '0';
	}

	private static String zeros(int quantidade) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < quantidade; i++) {
			sb.append('0');
		}
		return sb.toString();
	}
}
