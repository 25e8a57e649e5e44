package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>Classe que monta uma cadeia que cria resposta da mensagem.
 * <p>A cadeia é inicializada com o comando BuscaAssinaturaMensagemPorUsuarioBO,
 * para recuperar a assinatura do ser acrescentada na mensagem que está sendo
 * respondida.
 * <p>Após a criação da mensagem, esta será inserida no contexto para que o usuário
 * a altere como desejar e posteriormente a salvar.
 * 
 */
public class CriaMensagemRespostaBOChain extends ACommandChain {

	/**
	 * Inicializa a cadeia montando os comandos necessários para 
	 * a criação da resposta da mensagem. 
	 */ 
    protected void prepare() {
    	// The signature lookup is added first so that its result is already in the context when
    	// the reply builder reads MENSAGEMUSUARIOASSINATURA.
    	this.add(new BuscaAssinaturaMensagemPorUsuarioBO());
        this.add(new CriaMensagemRespostaBO());
    }
}
