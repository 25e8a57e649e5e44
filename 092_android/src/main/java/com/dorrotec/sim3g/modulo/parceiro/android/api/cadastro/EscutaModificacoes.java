package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Marca se algum campo do cadastro (texto, combo ou opcao) foi alterado. As telas tambem marcam
 * direto com setModificado ao incluir ou remover itens das listas.
 */
public class EscutaModificacoes implements OnItemSelectedListener, TextWatcher, OnCheckedChangeListener {
	private boolean modificado = false;

	public boolean isModificado() {
		return modificado;
	}

	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		modificado = true;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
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
