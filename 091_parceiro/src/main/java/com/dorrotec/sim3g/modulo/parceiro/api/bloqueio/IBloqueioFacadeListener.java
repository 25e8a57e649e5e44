package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioParaClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;

/**
 * Screen callbacks of the block facade. Most may throw, so the facade must handle Exception when
 * notifying.
 */
public interface IBloqueioFacadeListener {

	/**
	 * Atualiza o componente de bloqueio da tela.
	 * 
	 * @param bloqueia
	 * @param siglaFase
	 * @param necessitaAprovacaoInicio
	 * @param necessitaAprovacaoFim
	 */
	public void atualizaBloqueia(boolean bloqueia, String siglaFase, boolean necessitaAprovacaoInicio, boolean necessitaAprovacaoFim) throws Exception;
	
	/**
	 * Same as the four-argument overload, with an extra novoRegistro flag.
	 */
	public void atualizaBloqueia(boolean bloqueia, String fase, boolean necessitaAprovacaoInicio, boolean necessitaAprovacaoFim, boolean novoRegistro) throws Exception;
	
	/**
	* Atualiza o tipo de bloqueio da tela.
	*
	* @param tipoBloqueio
	*/
	public void atualizaTipoBloqueio(String tipoBloqueio);
	
	public void concluiAcaogravarOuFinalizar(String acao) throws Exception;
	
	/**
	 * Separate commit callbacks for saving and for finalizing.
	 */
	public void commitGravacaoPedido() throws Exception;
	
	public void commitFinalizacaoPedido() throws Exception;
	
	/**
	 * Takes both keys first, then both counter-keys, matching IBloqueioFacade.verificaBloqueio.
	 */
	public void atualizaabretelabloqueio(String chaveInicio, String chaveFim, String contraChaveInicio, String contraChaveFim) throws Exception;
	
		
	/**
	* Atualiza o Requer Aprovacao na tela.
	* @param bloqueio
	*/
	
	public void atualizaRequerAprovacao(BloqueioParaClienteTO bloqueio)throws Exception;
	
	
	/**
	 * Exibe a mensagem de que a gravação ocorreu com sucesso.
	 */
	public void exibeMensagemGravacaoComSucesso() throws Exception;

	public void exibeMensagemFinalizadoComSucesso() throws Exception;
	
	public void exibeMensagemAlerta(String mensagem) throws Exception;
	
	public void atualizaSemaforo(SemaforoTO semaforo);
	

	public void handleError(Throwable throwable);
}
