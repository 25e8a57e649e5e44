/*
 * Remembers whether a date picker reported any change since the flag was last cleared: each
 * onDataChangedHandle call sets it, isModificado reads it, and limparModificacoes or setModificado
 * reset or force it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener;

import com.dorrotec.android.view.listener.OnDataChangedListener;

import java.util.Date;

public class EscutaModificacoesDatePicker extends OnDataChangedListener {
	private boolean modificouAlgo = false;
	
	public boolean isModificado() {
		return modificouAlgo;
	}

	public void limparModificacoes() {
		modificouAlgo = false;
	}

	public void setModificado(boolean modificado) {
		this.modificouAlgo = modificado;
	}
	
	@Override
	public void onDataChangedHandle(Date data) throws Exception {
		modificouAlgo = true;  	
	}
}
