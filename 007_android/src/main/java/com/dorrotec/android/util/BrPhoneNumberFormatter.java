/*
 * TextWatcher that rewrites an EditText's content into a Brazilian phone mask after each edit.
 * afterTextChanged calls the static formatar, and writes the result back only when it differs,
 * guarding against its own re-entry.
 */
package com.dorrotec.android.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Formata telefone brasileiro enquanto e digitado: "(41) 3333-4444" com 10 digitos e
 * "(41) 98765-4321" com 11. So os digitos contam, ate 11.
 */
public class BrPhoneNumberFormatter implements TextWatcher {

	private static final int MAXIMO_DIGITOS = 11;

	/**
	 * Weak reference, so the watcher does not keep a destroyed screen's EditText alive; after
	 * collection, edits are ignored.
	 */
	private final WeakReference<EditText> editText;
	private boolean atualizando;

	public BrPhoneNumberFormatter(WeakReference<EditText> editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// campo.setText below fires afterTextChanged again; this flag makes that nested call
		// return at once instead of formatting a second time.
		if (atualizando) {
			return;
		}
		EditText campo = editText.get();
		if (campo == null) {
			return;
		}
		String formatado = formatar(s.toString());
		// Writing only on a change stops the loop once the text is already formatted; the cursor
		// then goes to the end, so typing in the middle jumps it there.
		if (!formatado.equals(s.toString())) {
			atualizando = true;
			campo.setText(formatado);
			campo.setSelection(formatado.length());
			atualizando = false;
		}
	}

	static String formatar(String texto) {
		String digitos = texto.replaceAll("\\D", "");
		// Extra digits are dropped, so pasting "4198765432199" keeps "41987654321".
		if (digitos.length() > MAXIMO_DIGITOS) {
			digitos = digitos.substring(0, MAXIMO_DIGITOS);
		}
		int n = digitos.length();
		if (n == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder("(");
		sb.append(digitos, 0, Math.min(2, n));
		if (n <= 2) {
			return sb.toString();
		}
		sb.append(") ");
		// Com 11 digitos o numero tem 5 antes do traco; ate 10, tem 4.
		int tamanhoPrefixo = n == MAXIMO_DIGITOS ? 5 : 4;
		// The dash moves with the digit count: "4133334444" gives "(41) 3333-4444", "41987654321"
		// gives "(41) 98765-4321", and a partial "413" gives "(41) 3" with no dash yet.
		int fimPrefixo = Math.min(2 + tamanhoPrefixo, n);
		sb.append(digitos, 2, fimPrefixo);
		if (n > fimPrefixo) {
			sb.append('-').append(digitos, fimPrefixo, n);
		}
		return sb.toString();
	}
}
