/*
 * Bundles, for one question, its caption texts, the source table name, whether several options may
 * be picked and whether codes are shown. It also holds the saved result, the chosen option links
 * and the candidate table rows. Everything is set in one constructor call and read back only
 * through getters, and the class has no behaviour of its own.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class PesquisaPerguntaResultadoRespostasTO {

	private String lblTitulo;
	private String lblTituloList;
	private String lblCodigo;
	private String lblDescricao;

	private String tabelaOrigem;
	private boolean isMultiplaSelecao;
	private boolean isExibeCodigo;

	//respostas:
	private PesquisaPerguntaResultadoTO pesquisaPerguntaResultadoTO;
	/**
	 * Both lists keep the very references passed in rather than copies, so later changes the
	 * caller makes to a list show through the getters. A list is null if null was passed.
	 */
	private List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPergResulOpcaoTOList;
	private List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList;

	/**
	 * Argument order matters because four Strings come first, then tabelaOrigem, then
	 * isMultiplaSelecao before isExibeCodigo. Swapping two arguments of the same type still
	 * compiles and silently fills the wrong field.
	 */
	public PesquisaPerguntaResultadoRespostasTO(String lblTitulo, String lblTituloList, String lblCodigo, String lblDescricao, String tabelaOrigem, boolean isMultiplaSelecao,
			boolean isExibeCodigo, PesquisaPerguntaResultadoTO pesquisaPerguntaResultadoTO, List<PesquisaPerguntaResultadoOpcaoTO> pesquisaPerguntaResultadoOpcaoTOList,
			List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {

		this.lblTitulo = lblTitulo;
		this.lblTituloList = lblTituloList;
		this.lblCodigo = lblCodigo;
		this.lblDescricao = lblDescricao;

		this.tabelaOrigem = tabelaOrigem;
		this.isMultiplaSelecao = isMultiplaSelecao;
		this.isExibeCodigo = isExibeCodigo;

		this.pesquisaPerguntaResultadoTO = pesquisaPerguntaResultadoTO;
		this.pesquisaPergResulOpcaoTOList = pesquisaPerguntaResultadoOpcaoTOList;
		this.pesquisaTabelaOrigemTOList = pesquisaTabelaOrigemTOList;
	}

	public String getLblTitulo() {
		return this.lblTitulo;
	}

	public String getLblTituloList() {
		return this.lblTituloList;
	}

	public String getLblCodigo() {
		return this.lblCodigo;
	}

	public String getLblDescricao() {
		return this.lblDescricao;
	}

	public String getTabelaOrigem() {
		return this.tabelaOrigem;
	}

	public boolean isMultiplaSelecao() {
		return this.isMultiplaSelecao;
	}

	public boolean isExibeCodigo() {
		return this.isExibeCodigo;
	}

	public PesquisaPerguntaResultadoTO getPesquisaPerguntaResultadoTO() {
		return this.pesquisaPerguntaResultadoTO;
	}

	/**
	 * Returns the list held in field pesquisaPergResulOpcaoTOList; the getter uses the longer
	 * spelling of the name.
	 */
	public List<PesquisaPerguntaResultadoOpcaoTO> getPesquisaPerguntaResultadoOpcaoTOList() {
		return this.pesquisaPergResulOpcaoTOList;
	}

	public List<PesquisaTabelaOrigemTO> getPesquisaTabelaOrigemTOList() {
		return this.pesquisaTabelaOrigemTOList;
	}
}
