/*
 * Rewrites the watched field with MaskUtils.mask after every edit and moves the cursor to the end
 * of an EditText. The atualizando flag is set around setText because that call fires
 * afterTextChanged again, which would otherwise re-enter this method.
 */
package com.dorrotec.android.view.widget.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Formata o texto do campo com a mascara (ver {@link MaskUtils}) a cada alteracao.
 */
public class InputMask implements TextWatcher {

	private final TextView campo;
	private final String mascara;
	private boolean atualizando;

	public InputMask(TextView campo, String mascara) {
		this.campo = campo;
		this.mascara = mascara;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (atualizando) {
			return;
		}
		String atual = s.toString();
		String formatado = MaskUtils.mask(mascara, atual);
		// Skipping unchanged text avoids a setText, and its cursor jump, when the input already
		// fits the mask.
		if (!formatado.equals(atual)) {
			atualizando = true;
			campo.setText(formatado);
			if (campo instanceof EditText) {
				((EditText) campo).setSelection(campo.getText().length());
			}
			atualizando = false;
		}
	}
}
