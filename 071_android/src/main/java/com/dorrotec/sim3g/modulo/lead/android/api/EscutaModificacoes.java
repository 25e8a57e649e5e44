package com.dorrotec.sim3g.modulo.lead.android.api;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Marca se algum campo do lead (texto ou opcao) foi alterado desde que a tela foi aberta.
 */
public class EscutaModificacoes implements TextWatcher, OnCheckedChangeListener {
	private boolean modificado = false;

	public boolean isModificado() {
		return modificado;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		modificado = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		modificado = true;
	}
}
