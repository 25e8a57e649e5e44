/*
 * Callback pair with the same adicionarImagem and removerImagem signatures as
 * IRegistroPontoFacade.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

public interface IResumoMensalAusenciaListener {

	void adicionarImagem(byte[] imagem);

	void removerImagem();
	
}
