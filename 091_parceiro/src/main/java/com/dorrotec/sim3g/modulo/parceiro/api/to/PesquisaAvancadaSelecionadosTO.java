/*
 * Carries the filters a user has chosen in the advanced partner search. It has free-text fields
 * for name, trade name, registration number, document, location, street and district. It also has
 * ComboTO lists for the multi-choice filters, named like the option lists in
 * PesquisaAvancadaListasTO. situacao starts as true. The object only holds values, and the search
 * that reads them is elsewhere. Fields are filled either all at once by the full constructor or
 * one by one through setters after the empty constructor.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class PesquisaAvancadaSelecionadosTO {
	
	/**
	 * Boxed Boolean set to true at creation. The no-argument constructor keeps that value, while
	 * the full constructor overwrites it with whatever is passed, including null.
	 */
	private Boolean situacao = true; 
	/**
	 * Multi-choice filters hold the selected ComboTO entries; null means nothing was set.
	 */
	private List<ComboTO> filialList; 
	/**
	 * Text filters stay null until set; the class does no trimming or validation.
	 */
	private String nome; 
	private String nomeFantasia; 
	private String matricula; 
	private String documento; 
	private String local; 
	private String logradouro; 
	private String bairro; 
	private List<ComboTO> unidadeFederativaList; 
	private List<ComboTO> cidadeList; 
	private List<ComboTO> grupoParceiroList; 
	private List<ComboTO> classificacaoList; 
	private List<ComboTO> situacaoCadastroList; 
	private List<ComboTO> tipologiaList; 
	private List<ComboTO> regiaoList;
	private List<ComboTO> parceiroSuperiorList; 
	
	
	public PesquisaAvancadaSelecionadosTO() {
		super();
	}

	/**
	 * Assigns every argument directly, with no null checks or copies, so lists passed in stay
	 * shared with the caller.
	 */
	public PesquisaAvancadaSelecionadosTO(Boolean situacao, List<ComboTO> filialList, String nome,
			String nomeFantasia, String matricula, String documento, String local, String logradouro, String bairro,
			List<ComboTO> unidadeFederativaList, List<ComboTO> cidadeList, List<ComboTO> grupoParceiroList,
			List<ComboTO> classificacaoList, List<ComboTO> situacaoCadastroList, List<ComboTO> tipologiaList,
			List<ComboTO> regiaoList,
			List<ComboTO> parceiroSuperiorList) {
		super();
		this.situacao = situacao;
		this.filialList = filialList;
		this.nome = nome;
		this.nomeFantasia = nomeFantasia;
		this.matricula = matricula;
		this.documento = documento;
		this.local = local;
		this.logradouro = logradouro;
		this.bairro = bairro;
		this.unidadeFederativaList = unidadeFederativaList;
		this.cidadeList = cidadeList;
		this.grupoParceiroList = grupoParceiroList;
		this.classificacaoList = classificacaoList;
		this.situacaoCadastroList = situacaoCadastroList;
		this.tipologiaList = tipologiaList;
		this.regiaoList = regiaoList;
		this.parceiroSuperiorList = parceiroSuperiorList;
	}
	
	/**
	 * May return null if the full constructor or setter received null, so callers must unbox it
	 * with care.
	 */
	public Boolean getSituacao() {
		return situacao;
	}
	public void setSituacao(Boolean situacao) {
		this.situacao = situacao;
	}
	public List<ComboTO> getFilialList() {
		return filialList;
	}
	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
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
	
	public String getLocal() {
		return local;
	}
	
	public void setLocal(String local) {
		this.local = local;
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
	
	/**
	 * Getters and setters pass list references through unchanged.
	 */
	public List<ComboTO> getUnidadeFederativaList() {
		return unidadeFederativaList;
	}
	
	public void setUnidadeFederativaList(List<ComboTO> unidadeFederativaList) {
		this.unidadeFederativaList = unidadeFederativaList;
	}
	
	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}
	
	public void setCidadeList(List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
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
	
	public List<ComboTO> getTipologiaList() {
		return tipologiaList;
	}
	
	public void setTipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}
	
	public List<ComboTO> getRegiaoList() {
		return regiaoList;
	}
	
	public void setRegiaoList(List<ComboTO> regiaoList) {
		this.regiaoList = regiaoList;
	}
	
	/**
	 * Selected parent partners, paired with the option list of the same name in
	 * PesquisaAvancadaListasTO.
	 */
	public List<ComboTO> getParceiroSuperiorList() {
		return parceiroSuperiorList;
	}
	
	public void setParceiroSuperiorList(List<ComboTO> parceiroSuperiorList) {
		this.parceiroSuperiorList = parceiroSuperiorList;
	} 
	
}
