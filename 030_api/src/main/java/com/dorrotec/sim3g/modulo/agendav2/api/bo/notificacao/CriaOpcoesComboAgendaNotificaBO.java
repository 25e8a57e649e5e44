package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Objectivo: Preenche o combo com a lista de notificações
 * 
 * */

public class CriaOpcoesComboAgendaNotificaBO implements ICommand{

	/**
	 * The second value of each ValueVO is the type code that
	 * BuscaValorPadraoDestinatarioAgendaNotificacaoBO compares. NE picks email, NS the SMS lookup,
	 * and NL and NT the phone lookup.
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		//Cria a lista dinamicamente de opcoes de combo de notificao de agenda
		List Notificoes = new ArrayList(0);
		//NL=notificado pelo lembrete
		Notificoes.add(new ValueVO("agenda.notificacao.combo.notificalembrete", "NL")); 
		//NE=notificado via email
		Notificoes.add(new ValueVO("agenda.notificacao.combo.notificaemail", "NE"));
		//NT=notificado por telefone
		Notificoes.add(new ValueVO("agenda.notificacao.combo.notificatelefone", "NT"));
		//NS=notificado via sms
		Notificoes.add(new ValueVO("agenda.notificacao.combo.notificasms", "NS"));
		contexto.set("NOTIFICALIST",Notificoes);

	}

}
