/*
 * Works like the other change listeners, but for a time picker: any onHoraChangedHandle call,
 * whatever the hora string, marks it modified until limparModificacoes or setModificado(false)
 * runs.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener;

import com.dorrotec.android.view.listener.OnHoraChangedListener;

public class EscutaModificacoesTimePicker extends OnHoraChangedListener {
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
	
	public void onHoraChangedHandle(String hora) throws Exception {
		modificouAlgo = true;
	}
}
