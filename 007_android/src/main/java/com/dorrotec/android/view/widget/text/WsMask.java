package com.dorrotec.android.view.widget.text;

import android.text.TextWatcher;
import android.widget.TextView;

import com.dorrotec.android.view.widget.mask.InputMask;

/**
 * Mascaras com '#' como posicao de caractere (ver MaskUtils).
 */
public class WsMask {

	/**
	 * Tira a formatacao: fica so com letras e digitos. Ex.: "(41)3333-4444" = "4133334444".
	 */
	public static String unmask(String valor) {
		return valor == null ? null : valor.replaceAll("[^\\p{L}\\p{Nd}]", "");
	}

	/**
	 * Cria o TextWatcher que aplica a mascara ao texto do campo; quem chama o registra no campo.
	 */
	public static TextWatcher insert(String mascara, TextView campo) {
		return new InputMask(campo, mascara);
	}
}
