/*
 * Holds the start-up data for the question screen: the survey, its current result, its questions,
 * whether an existing survey is being edited and the selected question id. All values are set once
 * in the constructor and only read afterwards, since there are no setters.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class DadosIniciaisPesquisaPerguntaTO {
	private PesquisaTO pesquisa;
	private PesquisaResultadoTO pesquisaResultadoTO;
	private List<PerguntaTO> perguntaTOList;
	private boolean isPesquisaEdicao;
	private int idPerguntaSelecionada;

	public DadosIniciaisPesquisaPerguntaTO(PesquisaTO pesquisa, PesquisaResultadoTO pesquisaResultadoTO,
			List<PerguntaTO> perguntaTOList, boolean isPesquisaEdicao, int idPerguntaSelecionada) {
		super();
		this.pesquisa = pesquisa;
		this.pesquisaResultadoTO = pesquisaResultadoTO;
		this.perguntaTOList = perguntaTOList;
		this.isPesquisaEdicao = isPesquisaEdicao;
		this.idPerguntaSelecionada = idPerguntaSelecionada;
	}

	public PesquisaTO getPesquisa() {
		return pesquisa;
	}

	public PesquisaResultadoTO getPesquisaResultadoTO() {
		return pesquisaResultadoTO;
	}

	public List<PerguntaTO> getPerguntaTOList() {
		return perguntaTOList;
	}

	public boolean isPesquisaEdicao() {
		return isPesquisaEdicao;
	}

	public int getIdPerguntaSelecionada() {
		return idPerguntaSelecionada;
	}

}
