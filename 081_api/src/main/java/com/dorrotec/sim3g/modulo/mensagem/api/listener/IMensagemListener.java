/*
 * Single-method callback: implementers receive one String through gravarMensagem and handle it.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.listener;

public interface IMensagemListener {

	void gravarMensagem(String mensagem);
}
