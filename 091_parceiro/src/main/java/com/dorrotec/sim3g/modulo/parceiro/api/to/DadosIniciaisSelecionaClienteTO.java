/*
 * Carries the data that loads the client-selection screen: the branch, user and generic combo
 * lists, two counts, the default branch and the selected user id, plus search-field values and
 * more option lists. The seven-argument constructor fills the branch and user part in one call.
 * Every other field is set through its setter and stays null, or 0 for the two counts, until then.
 * Lists are held by the reference passed in, so later changes to a passed list show through the
 * getters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * 
 * classe usada no carregamento da tela de seleciona cliente. Contendo os
 * dados do usuario e do combo das filiais
 *
 */
public class DadosIniciaisSelecionaClienteTO {

	private List<ComboTO> filialList;
	/**
	 * Set only through the constructor's pesquisa and total arguments or through their setters; as
	 * primitives they read 0 when never set.
	 */
	private int qtdPesquisa;
	private int qtdTotal;
	private List<ComboTO> opcoesCombo;
	private List<ComboTO> usuarioList;
	private String filialPadrao;
	/**
	 * Returned by both getUsuarioSelecionado and getIdUsuarioSelecionado, which give the same
	 * value.
	 */
	private String idUsuarioSelecionado;

	/**
	 * Text search fields with the same names as those in FiltrosListagemClientesTO; neither
	 * constructor sets them, so each stays null until its setter runs.
	 */
	private String nome;
	private String nomeFantasia;
	private String matricula;
	private String documento;
	private String local;
	private String logradouro;
	private String bairro;

	private List<ComboTO> cidadeList;
	private List<ComboTO> ufList;

	private List<ComboTO> grupoParceiroList;
	private List<ComboTO> classificacaoList;
	private List<ComboTO> situacaoCadastroList;

	/**
	 * Boxed, so it stays null when never set, unlike FiltrosListagemClientesTO where situacao
	 * starts as true.
	 */
	private Boolean situacao;

	/**
	 * Leaves every field at its default; callers fill it through setters.
	 */
	public DadosIniciaisSelecionaClienteTO() {
	}
	
	/**
	 * Argument order differs from field order: filialPadrao comes second, and the counts arrive as
	 * pesquisa then total. Swapping those two int arguments still compiles but mixes up the
	 * counts.
	 */
	public DadosIniciaisSelecionaClienteTO(List<ComboTO> filialList, String filialPadrao, List<ComboTO> opcoesCombo,
			int pesquisa, int total, List<ComboTO> usuarioList, String idUsuarioSelecionado) {
		this.filialList = filialList;
		this.filialPadrao = filialPadrao;
		this.opcoesCombo = opcoesCombo;
		this.qtdPesquisa = pesquisa;
		this.qtdTotal = total;
		this.usuarioList = usuarioList;
		this.idUsuarioSelecionado = idUsuarioSelecionado;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}

	public int getQtdPesquisa() {
		return qtdPesquisa;
	}

	public void setQtdPesquisa(int qtdPesquisa) {
		this.qtdPesquisa = qtdPesquisa;
	}

	public int getQtdTotal() {
		return qtdTotal;
	}

	public void setQtdTotal(int qtdTotal) {
		this.qtdTotal = qtdTotal;
	}

	public List<ComboTO> getOpcoesCombo() {
		return opcoesCombo;
	}

	public void setOpcoesCombo(List<ComboTO> opcoesCombo) {
		this.opcoesCombo = opcoesCombo;
	}

	public void setFilialPadrao(String filial) {
		this.filialPadrao = filial;
	}

	public String getFilialPadrao() {
		return filialPadrao;
	}

	public List<ComboTO> getUsuarioList() {
		return usuarioList;
	}

	public void setUsuarioList(List<ComboTO> usuarioList) {
		this.usuarioList = usuarioList;
	}

	public String getUsuarioSelecionado() {
		return idUsuarioSelecionado;
	}

	public void setIdUsuarioSelecionado(String idUsuarioSelecionado) {
		this.idUsuarioSelecionado = idUsuarioSelecionado;
	}

	public List<ComboTO> getGruposParceiro() {
		return null;
	}

	public Boolean getSituacao() {
		return situacao;
	}

	public void setSituacao( Boolean situacao) {
		this.situacao = situacao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
	}

	public List<ComboTO> getUfList() {
		return ufList;
	}

	public void setUfList(List<ComboTO> ufList) {
		this.ufList = ufList;
	}

	public List<ComboTO> getGrupoParceiroList() {
		return grupoParceiroList;
	}

	public void setGrupoParceiroList(List<ComboTO> grupoParceiroList) {
		this.grupoParceiroList = grupoParceiroList;
	}

	public List<ComboTO> getClassificacaoList() {
		return classificacaoList;
	}

	public void setClassificacaoList(List<ComboTO> classificacaoList) {
		this.classificacaoList = classificacaoList;
	}

	public List<ComboTO> getSituacaoCadastroList() {
		return situacaoCadastroList;
	}

	public void setSituacaoCadastroList(List<ComboTO> situacaoCadastroList) {
		this.situacaoCadastroList = situacaoCadastroList;
	}

	public String getIdUsuarioSelecionado() {
		return idUsuarioSelecionado;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}
	
}
