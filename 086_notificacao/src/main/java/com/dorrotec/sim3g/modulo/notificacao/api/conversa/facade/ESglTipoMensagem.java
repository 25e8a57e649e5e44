/*
 * Message kinds, each with a short code sent to the server, a display label and a hex colour; only
 * MENSAGEM allows removal.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

public enum ESglTipoMensagem {

	MENSAGEM("MSG", "MENSAGEM", "#FFFFFF") {

		@Override
		public boolean permiteRemover() {
			return true;
		}
		
	},
	
	MENSAGEM_NAO_CRIPTOGRAFADA("MSG_NC", "IMPORTANTE", "#9C27B0"),
	
	IMPORTANTE_NAO_CRIPTOGRAFADA("IM_NC", "IMPORTANTE", "#9C27B0"),
	
	IMPORTANTE("IM", "IMPORTANTE", "#9C27B0"),
	
	APROVADO("AP", "APROVADO", "#009688"),
	
	CONTESTADO("CT", "CONTESTADO", "#FFEB3B"),
	
	SUBIR_ALCADA("SA", "ALÇADA ALTERADA", "#2196F3"),
	
	REPROVADO("RP", "REPROVADO", "#F44336");
	
	private String sgl;
	private String descricao;
	private String cor;
	
	private ESglTipoMensagem(String sgl, String descricao, String cor) {
		this.sgl = sgl;
		this.descricao = descricao;
		this.cor = cor;
	}
	
	public String getSgl() {
		return sgl;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCor() {
		return cor;
	}

	/**
	 * Default for every constant except MENSAGEM, which overrides it to true.
	 */
	public boolean permiteRemover() {
		return false;
	}
	
	/**
	 * Matches the short code, not the constant name, ignoring case: "ap" gives APROVADO, while
	 * "APROVADO" matches nothing and, like null, falls back to MENSAGEM.
	 */
	public static ESglTipoMensagem get(String sgl) {
		if (sgl != null) {
			for (ESglTipoMensagem mensagem : values()) {
				if (mensagem.getSgl().equalsIgnoreCase(sgl)) {
					return mensagem;
				}
			}
			return MENSAGEM;
		}
		
		return MENSAGEM;
	}
	
}
