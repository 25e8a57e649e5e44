package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>Comandos necessários para envio de uma mensagem.
 * Inicializa a assinatura e dados da mensagem.</p>
 * 
 */
public class InicializaFormularioMensagemBOChain extends ACommandChain {

	protected void prepare() {
		// The signature lookup comes first because InicializaMensagemBO reads
		// MENSAGEMUSUARIOASSINATURA with get.
		this.add(new BuscaAssinaturaMensagemPorUsuarioBO());
		this.add(new InicializaMensagemBO());
		this.add(new BuscaMensagemUsuarioPermissaoBO());
	}
}
