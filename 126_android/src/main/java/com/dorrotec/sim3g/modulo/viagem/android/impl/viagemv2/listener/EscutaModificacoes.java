/*
 * One instance can be registered on text fields, spinners and check boxes alike; a text change, an
 * item selection or a check toggle sets one shared flag, which a screen reads with isModificado
 * and resets with limparModificacoes.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Records whether a text, a combo selection or a check box has changed since the last clear. The
 * flag stays set until limparModificacoes.
 */
public class EscutaModificacoes implements OnItemSelectedListener, TextWatcher, OnCheckedChangeListener {
	private boolean modificouAlgo = false;

	public boolean isModificado() {
		return modificouAlgo;
	}

	public void limparModificacoes() {
		modificouAlgo = false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Any selection event counts, with no check that the chosen item differs from the one
		// first loaded.
		modificouAlgo = true;
	}

	/**
	 * Losing the selection is not counted as a change.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		modificouAlgo = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		modificouAlgo = true;
	}
}
