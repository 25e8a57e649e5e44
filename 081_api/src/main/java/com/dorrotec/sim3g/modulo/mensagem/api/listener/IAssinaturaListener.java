/*
 * Single-method callback: implementers receive one String through gravarAssinatura.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.listener;

public interface IAssinaturaListener {
	void gravarAssinatura(String assinatura);
}
