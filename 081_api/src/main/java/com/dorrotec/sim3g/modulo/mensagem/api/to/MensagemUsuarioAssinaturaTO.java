/*
 * Read-only pair of a descricao text and the incluirMensagemResposta flag, both fixed by the
 * constructor with no setters or validation.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

public class MensagemUsuarioAssinaturaTO {

	private String descricao;
	private boolean incluirMensagemResposta;
	
	public MensagemUsuarioAssinaturaTO(String descricao, boolean incluirMensagemResposta) {
		this.descricao = descricao;
		this.incluirMensagemResposta = incluirMensagemResposta;
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isIncluirMensagemResposta() {
		return incluirMensagemResposta;
	}
}
