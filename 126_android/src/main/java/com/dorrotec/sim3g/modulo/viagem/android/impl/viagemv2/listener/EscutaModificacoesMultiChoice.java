/*
 * Remembers whether a multi-choice widget reported a value change since the last reset.
 * onValueChangedHandler sets the flag on every call and ignores both lists, so a change that
 * leaves the same items still counts. Callers clear it with limparModificacoes and read it with
 * isModificado.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listener;

import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class EscutaModificacoesMultiChoice extends MultiChoiceOnValueChangedListener {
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
	public void onValueChangedHandler(WsMultiChoice wsView, List<ComboTO> currentList, List<ComboTO> oldList) throws Exception {
		modificouAlgo = true;
	}
}
