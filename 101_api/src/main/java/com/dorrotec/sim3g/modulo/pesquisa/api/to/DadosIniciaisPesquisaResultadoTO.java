/*
 * Holds the start-up data for the survey result screen. It carries the survey, the result being
 * shown and two views of its questions, one with only answer values and one with full details.
 * Everything is set once in the constructor, and there are no setters.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class DadosIniciaisPesquisaResultadoTO {
	private PesquisaTO pesquisa;
	private PesquisaResultadoTO pesquisaResultadoTO;
	private List<PerguntaTO> perguntaCabecalhoTOList; // apenas a resposta(valor) da questão
	private List<PerguntaTO> perguntaTOList; // todos os detalhes (perguntas, respostas possíveis e
										// resultado)
	private boolean isPesquisaEdicao;

	/**
	 * Both lists are stored as given, not copied, so later changes made by the caller show through
	 * the getters.
	 */
	public DadosIniciaisPesquisaResultadoTO(PesquisaTO pesquisa, PesquisaResultadoTO pesquisaResultadoTO,
			List<PerguntaTO> perguntaCabecalhoTOList, List<PerguntaTO> perguntaTOList, boolean isPesquisaEdicao) {
		super();
		this.pesquisa = pesquisa;
		this.pesquisaResultadoTO = pesquisaResultadoTO;
		this.perguntaCabecalhoTOList = perguntaCabecalhoTOList;
		this.perguntaTOList = perguntaTOList;
		this.isPesquisaEdicao = isPesquisaEdicao;
	}

	public PesquisaTO getPesquisa() {
		return pesquisa;
	}

	public PesquisaResultadoTO getPesquisaResultadoTO() {
		return pesquisaResultadoTO;
	}

	public List<PerguntaTO> getPerguntaCabecalhoTOList() {
		return perguntaCabecalhoTOList;
	}

	public List<PerguntaTO> getPerguntaTOList() {
		return perguntaTOList;
	}

	public boolean isPesquisaEdicao() {
		return isPesquisaEdicao;
	}
}
