/*
 * Carries the option lists for the advanced partner search screen, one ComboTO list per filter:
 * branch, state, city, partner group, classification, registration situation, tipologia, region
 * and parent partner. The lists are either passed together to the full constructor or set one by
 * one after the empty constructor. The object only holds them; building and reading the lists
 * happens in the code that uses it. The chosen values travel back in
 * PesquisaAvancadaSelecionadosTO, whose list fields have the same names.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Each field is left null by the no-argument constructor until its setter is called.
 */
public class PesquisaAvancadaListasTO {
	private List<ComboTO> filialList; 
	private List<ComboTO> unidadeFederativaList; 
	private List<ComboTO> cidadeList; 
	private List<ComboTO> grupoParceiroList; 
	private List<ComboTO> classificacaoList; 
	private List<ComboTO> situacaoCadastroList; 
	private List<ComboTO> tipologiaList; 
	private List<ComboTO> regiaoList; 
	private List<ComboTO> parceiroSuperiorList;
	
	
	public PesquisaAvancadaListasTO() {
		super();
	}
	
	/**
	 * Stores the references it receives without copying, so later changes to a passed list show
	 * through the getters.
	 */
	public PesquisaAvancadaListasTO(List<ComboTO> filialList, List<ComboTO> unidadeFederativaList, List<ComboTO> cidadeList, List<ComboTO> grupoParceiroList,
			List<ComboTO> classificacaoList, List<ComboTO> situacaoCadastroList, List<ComboTO> tipologiaList,
			List<ComboTO> regiaoList, List<ComboTO> parceiroSuperiorList) {
		super();
		this.filialList = filialList;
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
	 * Getters return the stored list itself, not a copy.
	 */
	public List<ComboTO> getFilialList() {
		return filialList;
	}
	
	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}
	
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
	 * Options for the parent-partner filter, matched by the field of the same name in
	 * PesquisaAvancadaSelecionadosTO.
	 */
	public List<ComboTO> getParceiroSuperiorList() {
		return parceiroSuperiorList;
	}
	
	public void setParceiroSuperiorList(List<ComboTO> parceiroSuperiorList) {
		this.parceiroSuperiorList = parceiroSuperiorList;
	}
	
}
