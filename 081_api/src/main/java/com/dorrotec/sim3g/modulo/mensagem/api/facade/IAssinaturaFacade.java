/*
 * Declares the editing session for one signature. Listeners register for changes and the starting
 * data comes as a MensagemUsuarioAssinaturaTO. Setters change the description and the
 * include-in-messages flag, and the session ends in gravarAssinatura or
 * descartarAlteracoesAssinatura. An observer object reports pending changes.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.listener.IAssinaturaListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemUsuarioAssinaturaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

public interface IAssinaturaFacade
{
	void adicionarAssinaturaListener(IAssinaturaListener assinaturaListener);

	void removerAssinaturaListener(IAssinaturaListener assinaturaListener);

	MensagemUsuarioAssinaturaTO getDadosIniciaisAssinatura();

	void descartarAlteracoesAssinatura() throws WSException;

	void gravarAssinatura() throws Exception;

	void alterarDescricao(String descricao);

	long getIdAssinatura();

	void alterarIncluirNasMensagens(boolean incluirNaMensagens);

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesAssinatura();
}
