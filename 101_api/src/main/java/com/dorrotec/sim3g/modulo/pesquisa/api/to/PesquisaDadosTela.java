/*
 * Holds one question's screen data: the question, its typed value and two lists of ids, which are
 * kept as strings rather than parsed numbers.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class PesquisaDadosTela {
	/**
	 * The fields are package-private with no setters, so only the constructor or code in the same
	 * package can assign them.
	 */
	PesquisaPerguntaTO pesquisaPerguntaTO;
	String valor;
	List<String> idPesquisaPergRespostaList;
	List<String> idPesquisaTabelaOrigemList;

	public PesquisaDadosTela(PesquisaPerguntaTO pesquisaPerguntaTO, String valor,
			List<String> idPesquisaPergRespostaList, List<String> idPesquisaTabelaOrigemList) {
		super();
		this.pesquisaPerguntaTO = pesquisaPerguntaTO;
		this.valor = valor;
		this.idPesquisaPergRespostaList = idPesquisaPergRespostaList;
		this.idPesquisaTabelaOrigemList = idPesquisaTabelaOrigemList;
	}

	public PesquisaPerguntaTO getPesquisaPerguntaTO() {
		return pesquisaPerguntaTO;
	}

	public String getValor() {
		return valor;
	}

	public List<String> getIdPesquisaPergRespostaList() {
		return idPesquisaPergRespostaList;
	}

	public List<String> getIdPesquisaTabelaOrigemList() {
		return idPesquisaTabelaOrigemList;
	}

}
