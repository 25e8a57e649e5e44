/*
 * Pairs a survey with its list of results as start-up data. Both are set once in the constructor
 * and stored as given, without copying.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class DadosIniciaisPesquisaTO {
	private PesquisaTO pesquisa;
	private List<PesquisaResultadoTO> pesquisaResultadoTOList;

	public DadosIniciaisPesquisaTO(PesquisaTO pesquisa, List<PesquisaResultadoTO> pesquisaResultadoTOList) {
		super();
		this.pesquisa = pesquisa;
		this.pesquisaResultadoTOList = pesquisaResultadoTOList;
	}

	public PesquisaTO getPesquisa() {
		return pesquisa;
	}

	public List<PesquisaResultadoTO> getPesquisaResultadoTOList() {
		return pesquisaResultadoTOList;
	}
}
