package com.dorrotec.android.view.widget.mask;

/**
 * Aplica mascaras em que '#' e uma posicao de caractere digitado e todo o resto e literal, por
 * exemplo "(##)####-####" ou "Telefone: (##)#####-####".
 */
public class MaskUtils {

	public static final char POSICAO = '#';

	/**
	 * Formata o valor com a mascara. Os literais da mascara presentes no valor sao descartados
	 * antes, de modo que um valor ja formatado e reformatado igual. Literais so entram enquanto
	 * ainda ha caracteres do valor para encaixar; o que sobra alem da mascara e descartado.
	 * Ex.: mask("(##)####-####", "4133334444") = "(41)3333-4444"; com "413" = "(41)3".
	 */
	public static String mask(String mascara, String valor) {
		if (valor == null) {
			return "";
		}
		if (mascara == null || mascara.isEmpty()) {
			return valor;
		}
		String bruto = removeLiterais(mascara, valor);
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (int m = 0; m < mascara.length() && i < bruto.length(); m++) {
			char c = mascara.charAt(m);
			if (c == POSICAO) {
				sb.append(bruto.charAt(i++));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Remove do valor os caracteres que aparecem como literais na mascara.
	 */
	static String removeLiterais(String mascara, String valor) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == POSICAO || mascara.indexOf(c) < 0) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
