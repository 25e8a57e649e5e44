/*
 * Limits numeric input in two stages: the base NumberKeyListener drops characters outside the
 * accepted set, then filter removes a minus sign that is not at the start or is a second one, and
 * any decimal separator beyond the first. The sign and decimal flags decide both the accepted
 * characters and the keyboard input type.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

/**
 * Aceita digitos e, quando decimal, "." e "," como separador decimal (um so separador no campo);
 * com sinal, aceita o "-" no inicio.
 */
public class CatalogoDigitsKeyListener extends NumberKeyListener {

	private static final char[] DIGITOS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	private final boolean sign;
	private final boolean decimal;
	private final char[] accepted;

	public CatalogoDigitsKeyListener(boolean sign, boolean decimal) {
		super();
		this.sign = sign;
		this.decimal = decimal;
		StringBuilder sb = new StringBuilder(new String(DIGITOS));
		if (sign) {
			sb.append('-');
		}
		if (decimal) {
			sb.append('.').append(',');
		}
		this.accepted = sb.toString().toCharArray();
	}

	@Override
	protected char[] getAcceptedChars() {
		return accepted;
	}

	@Override
	public int getInputType() {
		int tipo = InputType.TYPE_CLASS_NUMBER;
		if (sign) {
			tipo |= InputType.TYPE_NUMBER_FLAG_SIGNED;
		}
		if (decimal) {
			tipo |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		return tipo;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The superclass returns null when the input passed unchanged; otherwise its reduced text
		// becomes the source to scan.
		CharSequence filtrado = super.filter(source, start, end, dest, dstart, dend);
		if (filtrado != null) {
			source = filtrado;
			start = 0;
			end = filtrado.length();
		}

		// Posicoes do sinal e do separador ja presentes fora do trecho substituido.
		int posicaoSinal = -1;
		int posicaoSeparador = -1;
		// The replaced span is skipped, so typing over an existing separator or sign can put a new
		// one in its place.
		for (int i = 0; i < dest.length(); i++) {
			if (i >= dstart && i < dend) {
				continue;
			}
			char c = dest.charAt(i);
			if (c == '-') {
				posicaoSinal = i;
			} else if (c == '.' || c == ',') {
				posicaoSeparador = i;
			}
		}

		StringBuilder sb = new StringBuilder();
		boolean alterado = false;
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (c == '-') {
				// O sinal so vale no inicio do campo e uma vez.
				if (posicaoSinal >= 0 || dstart + sb.length() != 0) {
					alterado = true;
					continue;
				}
				posicaoSinal = dstart + sb.length();
			} else if (c == '.' || c == ',') {
				if (posicaoSeparador >= 0) {
					alterado = true;
					continue;
				}
				posicaoSeparador = dstart + sb.length();
			}
			sb.append(c);
		}

		// Null keeps the input as typed, or as the superclass filtered it; a rebuilt string is
		// returned only when this method dropped a character.
		if (alterado) {
			return sb.toString();
		}
		return filtrado;
	}
}
