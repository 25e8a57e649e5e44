package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

/**
 * One answer text of a question's result.
 */
public class RespostaVO {

	private String resposta;

	public RespostaVO(String resposta) {
		this.resposta = resposta;
	}

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
}
