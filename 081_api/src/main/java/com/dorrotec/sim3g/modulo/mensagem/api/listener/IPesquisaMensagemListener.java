/*
 * Callbacks receiving a replacement MensagemTO list, or a selected row index given as a String.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.listener;

import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;

import java.util.List;

public interface IPesquisaMensagemListener {
	
	void atualizarMensagemLista(List<MensagemTO> newMensagemLista);
	void removerMensagem(String indexLinhaSelecionada);
}
