package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one question's result. resposta is a raw List of answers.
 */
public class PesquisaPerguntaResultadoVO {

	private String pergunta;
	private List resposta;
	private String observacao;

	/**
	 * @return the pergunta
	 */
	public String getPergunta() {
		return pergunta;
	}
	/**
	 * @param pergunta the pergunta to set
	 */
	public void setPergunta(String pergunta) {
		this.pergunta = pergunta;
	}
	/**
	 * @return the resposta
	 */
	public List getResposta() {
		return resposta;
	}
	/**
	 * @param resposta the resposta to set
	 */
	public void setResposta(List resposta) {
		this.resposta = resposta;
	}
	/**
	 * Replaces any existing list with a new list holding only this value.
	 */
	public void setResposta(RespostaVO valor) {
		resposta = new ArrayList();
		resposta.add(valor);

	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
