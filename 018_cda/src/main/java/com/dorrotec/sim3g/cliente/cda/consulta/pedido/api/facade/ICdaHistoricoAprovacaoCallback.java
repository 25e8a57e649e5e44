/*
 * Single-method callback signalling that a dialog was dismissed.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade;

public interface ICdaHistoricoAprovacaoCallback {
	void dialogDismiss();
}
