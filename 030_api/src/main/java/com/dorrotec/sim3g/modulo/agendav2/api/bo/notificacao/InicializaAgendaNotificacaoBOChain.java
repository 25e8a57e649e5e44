package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Objectivo: Inicializa as informações de notificacao, tipo da notificacao, destinatario,
 * hora de notificacao
 * 
 * */
public class InicializaAgendaNotificacaoBOChain extends ACommandChain{

	/**
	 * Fills NOTIFICALIST for the combo first, then AGENDANOTIFICACAOLIST from the AGENDA in the
	 * context.
	 */
	@Override
	protected void prepare() {
//Cria a lista dinamicamente de opcoes de combo de notificao de agenda
		this.add(new CriaOpcoesComboAgendaNotificaBO());
		this.add(new BuscaAgendaNotificacaoPorAgendaBO());
	}	

}
