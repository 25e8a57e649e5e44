/*
 * Holds the values for a search filter in one object. These are descriptive and parameter text, a
 * default value and dates, type identifiers, option counts with filled-in flags, and display-mode
 * flags. It also carries an SQL string with key and description field names, an ESglTipoFiltro and
 * an optional global filter id. Each member is a field with a plain getter and setter, so the
 * object checks nothing, and its state is whatever the last setters stored.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;

import java.util.Date;

public class DadosObrigatoriosFiltroPesquisaTO {
	private String descricao;

	private String nomeParametro;

	private String valorPadrao;

	private String nomeTabelaOrigem;

	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so changing a returned
	 * date changes this object; the same holds for dataFimPadrao.
	 */
	private Date dataInicioPadrao;

	private Date dataFimPadrao;

	/**
	 * These identifiers are Strings, unlike the Long idFiltroPesquisaGlobal, so an unset one is
	 * null and comparing them needs equals rather than ==.
	 */
	private String idTipoDado;

	private String sglTipoDado;

	private String idTipoComponente;

	/**
	 * Counts stored apart from any list; nothing recomputes them, so they stay at 0 until set and
	 * can disagree with the options they count.
	 */
	private int filtroOpcaoSize;

	private int filtroOpcaoPadraoSize;

	/**
	 * The accessors drop the is prefix, so bean-property tools see filtroOpcaoDescPreenchido while
	 * field-based serialisation sees the field name; the other two Preenchido fields follow the
	 * same pattern.
	 */
	private boolean isFiltroOpcaoDescPreenchido;

	private boolean isFiltroOpcaoValorPreenchido;

	private boolean isFiltroOpcaoPadraoPreenchido;

	/**
	 * The display flags each default to false and are set independently; no setter here clears the
	 * others when one is turned on.
	 */
	private boolean multSelecao;

	private boolean textBox;

	private boolean pesquisa;

	private boolean faixaDada;

	private boolean utilizarDataCorrente;

	/**
	 * Stored verbatim; this class neither parses it nor links it to campoChave or campoDescricao.
	 */
	private String sql;

	private String campoChave;

	private String campoDescricao;

	/**
	 * Null until setTipoFiltro runs, and a switch on a null enum throws NullPointerException.
	 */
	private ESglTipoFiltro tipoFiltro;

	private boolean idnFiltroVisao;

	/**
	 * Boxed Long, null until set, so an absent id can be told apart from 0.
	 */
	private Long idFiltroPesquisaGlobal;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeParametro() {
		return nomeParametro;
	}

	public void setNomeParametro(String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}

	public String getValorPadrao() {
		return valorPadrao;
	}

	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public String getNomeTabelaOrigem() {
		return nomeTabelaOrigem;
	}

	public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public Date getDataInicioPadrao() {
		return dataInicioPadrao;
	}

	public void setDataInicioPadrao(Date dataInicioPadrao) {
		this.dataInicioPadrao = dataInicioPadrao;
	}

	public Date getDataFimPadrao() {
		return dataFimPadrao;
	}

	public void setDataFimPadrao(Date dataFimPadrao) {
		this.dataFimPadrao = dataFimPadrao;
	}

	public String getIdTipoDado() {
		return idTipoDado;
	}

	public void setIdTipoDado(String idTipoDado) {
		this.idTipoDado = idTipoDado;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	public String getIdTipoComponente() {
		return idTipoComponente;
	}

	public void setIdTipoComponente(String idTipoComponente) {
		this.idTipoComponente = idTipoComponente;
	}

	public int getFiltroOpcaoSize() {
		return filtroOpcaoSize;
	}

	public void setFiltroOpcaoSize(int filtroOpcaoSize) {
		this.filtroOpcaoSize = filtroOpcaoSize;
	}

	public int getFiltroOpcaoPadraoSize() {
		return filtroOpcaoPadraoSize;
	}

	public void setFiltroOpcaoPadraoSize(int filtroOpcaoPadraoSize) {
		this.filtroOpcaoPadraoSize = filtroOpcaoPadraoSize;
	}

	public boolean isFiltroOpcaoDescPreenchido() {
		return isFiltroOpcaoDescPreenchido;
	}

	public void setFiltroOpcaoDescPreenchido(boolean isFiltroOpcaoDescPreenchido) {
		this.isFiltroOpcaoDescPreenchido = isFiltroOpcaoDescPreenchido;
	}

	public boolean isMultSelecao() {
		return multSelecao;
	}

	public void setMultSelecao(boolean multSelecao) {
		this.multSelecao = multSelecao;
	}

	public boolean isTextBox() {
		return textBox;
	}

	public void setTextBox(boolean textBox) {
		this.textBox = textBox;
	}

	public boolean isPesquisa() {
		return pesquisa;
	}

	public void setPesquisa(boolean pesquisa) {
		this.pesquisa = pesquisa;
	}

	public boolean isFaixaDada() {
		return faixaDada;
	}

	public void setFaixaDada(boolean faixaDada) {
		this.faixaDada = faixaDada;
	}

	public boolean isUtilizarDataCorrente() {
		return utilizarDataCorrente;
	}

	public void setUtilizarDataCorrente(boolean utilizarDataCorrente) {
		this.utilizarDataCorrente = utilizarDataCorrente;
	}

	public boolean isFiltroOpcaoValorPreenchido() {
		return isFiltroOpcaoValorPreenchido;
	}

	public void setFiltroOpcaoValorPreenchido(boolean isFiltroOpcaoValorPreenchido) {
		this.isFiltroOpcaoValorPreenchido = isFiltroOpcaoValorPreenchido;
	}

	public boolean isFiltroOpcaoPadraoPreenchido() {
		return isFiltroOpcaoPadraoPreenchido;
	}

	public void setFiltroOpcaoPadraoPreenchido(boolean isFiltroOpcaoPadraoPreenchido) {
		this.isFiltroOpcaoPadraoPreenchido = isFiltroOpcaoPadraoPreenchido;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getCampoChave() {
		return campoChave;
	}

	public void setCampoChave(String campoChave) {
		this.campoChave = campoChave;
	}

	public String getCampoDescricao() {
		return campoDescricao;
	}

	public void setCampoDescricao(String campoDescricao) {
		this.campoDescricao = campoDescricao;
	}

	public ESglTipoFiltro getTipoFiltro() {
		return tipoFiltro;
	}

	public void setTipoFiltro(ESglTipoFiltro tipoFiltro) {
		this.tipoFiltro = tipoFiltro;
	}

	public boolean isIdnFiltroVisao() {
		return idnFiltroVisao;
	}

	public void setIdnFiltroVisao(boolean idnFiltroVisao) {
		this.idnFiltroVisao = idnFiltroVisao;
	}

	public Long getIdFiltroPesquisaGlobal() {
		return idFiltroPesquisaGlobal;
	}

	public void setIdFiltroPesquisaGlobal(Long idFiltroPesquisaGlobal) {
		this.idFiltroPesquisaGlobal = idFiltroPesquisaGlobal;
	}
}
