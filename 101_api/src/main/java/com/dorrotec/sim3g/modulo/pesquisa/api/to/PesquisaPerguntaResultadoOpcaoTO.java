/*
 * Links a question result to one chosen answer option, holding both ids as strings together with
 * the source-table row that carries the option's text. Instances sort by that row's descricao, so
 * a list of them comes out in the order of the row texts.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

public class PesquisaPerguntaResultadoOpcaoTO implements Comparable<PesquisaPerguntaResultadoOpcaoTO> {

	private String pk;
	private String idPesquisaPergResultado;
	private String idPesquisaPergResposta;
	private PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO;

	public PesquisaPerguntaResultadoOpcaoTO(String pk, String idPesquisaPergResultado, String idPesquisaPergResposta, PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO) {
		this.pk = pk;
		this.idPesquisaPergResultado = idPesquisaPergResultado;
		this.idPesquisaPergResposta = idPesquisaPergResposta;
		this.pesquisaTabelaOrigemTO = pesquisaTabelaOrigemTO;
	}

	public String getPk() {
		return this.pk;
	}

	public String getIdPesquisaPergResultado() {
		return this.idPesquisaPergResultado;
	}

	public String getIdPesquisaPergResposta() {
		return this.idPesquisaPergResposta;
	}

	public PesquisaTabelaOrigemTO getPesquisaTabelaOrigemTO() {
		return this.pesquisaTabelaOrigemTO;
	}

	/**
	 * Any null on the path to either descricao, on this side or the other, makes the pair compare
	 * equal instead of throwing, so options with no row or no text tie with everything.
	 */
	public int compareTo(PesquisaPerguntaResultadoOpcaoTO pesquisaPerguntaResultadoOpcaoTO) {
		if(this.pesquisaTabelaOrigemTO == null || this.pesquisaTabelaOrigemTO.getDescricao() == null
				|| pesquisaPerguntaResultadoOpcaoTO == null || pesquisaPerguntaResultadoOpcaoTO.pesquisaTabelaOrigemTO == null
				|| pesquisaPerguntaResultadoOpcaoTO.pesquisaTabelaOrigemTO.getDescricao() == null) {
			return 0;
		}

		// Plain String.compareTo is case-sensitive, so "Zinco" sorts before "azul" because
		// uppercase letters have lower code points.
		return this.pesquisaTabelaOrigemTO.getDescricao().compareTo(pesquisaPerguntaResultadoOpcaoTO.pesquisaTabelaOrigemTO.getDescricao());
	}
}
