/*
 * Pairs one survey question with its recorded result answers. Both references are fixed at
 * construction and stored without copying.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

public class DadosIniciasPesquisaTabelaOrigem {
	private PesquisaPerguntaTO pesquisaPerguntaTO;
	private PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoTO;

	public DadosIniciasPesquisaTabelaOrigem(PesquisaPerguntaTO pesquisaPerguntaTO,
			PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoTO) {
		super();
		this.pesquisaPerguntaTO = pesquisaPerguntaTO;
		this.pesquisaPerguntaResultadoTO = pesquisaPerguntaResultadoTO;
	}

	public PesquisaPerguntaTO getPesquisaPerguntaTO() {
		return pesquisaPerguntaTO;
	}

	public PesquisaPerguntaResultadoRespostasTO getPesquisaPerguntaResultadoTO() {
		return pesquisaPerguntaResultadoTO;
	}

}
