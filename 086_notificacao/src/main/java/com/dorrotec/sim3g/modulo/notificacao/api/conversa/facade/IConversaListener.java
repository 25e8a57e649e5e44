/*
 * Callbacks a conversation view implements to receive pushed updates: conversation selection, list
 * and single-conversation refreshes, newer and older message batches, and message removal results.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

import java.util.List;

public interface IConversaListener {

	public void selecionarConversa(ConversaListagemTO listagem);
	
	/**
	 * Receives a whole batch of messages, not a single one, despite the singular parameter name.
	 */
	public void atualizarMensagens(List<ConversaTO> mensagem);
	
	public void atualizaConversas(List<ConversaListagemTO> list);
	
	public void atualizaConversa(ConversaListagemTO conversa);
	
	public void atualizarMensagensNovas(List<ConversaTO> mensagem);
	
	public void atualizarMensagensAntigas(List<ConversaTO> mensagem);
	
	public void mensagemRemovida(boolean remover, long idConversaMensagem);
}
