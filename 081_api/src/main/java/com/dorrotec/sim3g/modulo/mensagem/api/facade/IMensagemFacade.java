/*
 * Contract for composing or editing one message. Listeners observe it and getDadosIniciaisMensagem
 * supplies starting data. The alterar methods change the subject, the body and the email and SMS
 * flags, and recipients arrive as ComboTO items. The edit ends in either gravarMensagem or
 * descartarAlteracoesMensagem, and an observer reports pending changes.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.listener.IMensagemListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.DadosIniciaisMensagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IMensagemFacade
{
	/**
	 * The text ends in a space; every interface field is implicitly public, static and final.
	 */
	public static final String PREFIXO_RESPOSTA = "RES.: " ;
	
	void adicionarMensagemListener(IMensagemListener mensagemListener);

	void removerMensagemListener(IMensagemListener mensagemListener);

	DadosIniciaisMensagemTO getDadosIniciaisMensagem() throws WSException;

	void descartarAlteracoesMensagem() throws WSException;

	void gravarMensagem() throws Exception;

	void alterarAssunto(String assunto);

	void alterarMensagem(String mensagem);

	void alterarEnviarEmail(boolean enviar);

	void alterarEnviarSms(boolean enviar);

	long getIdMensagem();

	void adicionarDestinatarios(List<ComboTO> destinatarios) throws Exception;

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesMensagem();

   
}
