/*
 * Summary of a block held in three public boolean flags and an optional message. The fields are
 * public and non-final, so callers read and change them directly without accessors.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

/**
 * Classe TO de Bloqueio resumo
 */
public class BloqueioResumoTO{

	public boolean	naoPermiteRequererAprovacaoOuAutorizacao;
	public boolean	requerAprovacao;
	public boolean	requerAutorizacaoGerencial;
	public String	mensagemBloqueio;
	
	
	public BloqueioResumoTO(boolean naoPermiteRequererAprovacaoOuAutorizacao, boolean requerAprovacao, boolean requerAutorizacaoGerencial){
		this.naoPermiteRequererAprovacaoOuAutorizacao = naoPermiteRequererAprovacaoOuAutorizacao;
		this.requerAprovacao = requerAprovacao;
		this.requerAutorizacaoGerencial = requerAutorizacaoGerencial;
	}
	
	/**
	 * Delegates the three flags to the shorter constructor and then sets the message. When the
	 * three-argument form is used, mensagemBloqueio stays null.
	 */
	public BloqueioResumoTO(boolean naoPermiteRequererAprovacaoOuAutorizacao, boolean requerAprovacao, boolean requerAutorizacaoGerencial, String mensagemBloqueio){
		this(naoPermiteRequererAprovacaoOuAutorizacao, requerAprovacao, requerAutorizacaoGerencial);
		this.mensagemBloqueio = mensagemBloqueio;
	}

}
