/*
 * Builds the per-location block of a financial report: a location's descriptive fields plus four
 * lists of rows, one each for TitulosVencidosReportTO, TitulosAVencerReportTO,
 * TitulosPagosReportTO and TitulosDeCreditoReportTO. The create factory fills the descriptive
 * fields from a Local, or with empty strings when the Local is null, and installs four fresh
 * ArrayLists so the add methods work straight after it. Rows go into the held lists through the
 * add methods, while each list getter returns a new sorted copy and leaves the stored order
 * untouched. Locations compare by descricaoLocal, so a list of them can be sorted by name.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Classe de transporte para as informações de um relatorio de titulos vencidos + a vencer + pagos + de credito
 *
 */
public class LocalTitulosFinanceirosReportTO implements Comparable<LocalTitulosFinanceirosReportTO> {

	private String uf;
	private String cidade;
	/**
	 * Filled only through its setter; create leaves it null.
	 */
	private String matricula;
	private String docIdentificacao;
	private String descricaoLocal;
	private List<TitulosVencidosReportTO> titulosVencidosList;
	private List<TitulosAVencerReportTO> titulosAVencerList;
	private List<TitulosPagosReportTO> titulosPagosList;
	private List<TitulosDeCreditoReportTO> titulosCreditoList;
	private String logradouro;
	

	

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getDescricaoLocal() {
		return descricaoLocal;
	}

	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}

	public String getDocIdentificacao() {
		return docIdentificacao;
	}

	public void setDocIdentificacao(String docIdentificacao) {
		this.docIdentificacao = docIdentificacao;
	}

	/**
	 * Appends to the stored list itself, so create or setTitulosPagosList must have supplied a
	 * non-null list first; the same holds for the other three add methods.
	 */
	public boolean addTitulosPagosList(TitulosPagosReportTO to) {
		return this.titulosPagosList.add(to);
	}

	/**
	 * Keeps the caller's list by reference, so later add calls also change that list.
	 */
	public void setTitulosPagosList(List<TitulosPagosReportTO> titulosPagosList) {
		this.titulosPagosList = titulosPagosList;
	}

	public List<TitulosPagosReportTO> getTitulosPagosList() {
		// Copies before sorting, so the stored list keeps insertion order and changes to the
		// result do not reach it; every call sorts again using the row class's compareTo.
		List<TitulosPagosReportTO> newValues = new ArrayList<TitulosPagosReportTO>(this.titulosPagosList);
		Collections.sort(newValues);
		return newValues;
	}

	public boolean addTitulosAVencerList(TitulosAVencerReportTO to) {
		return this.titulosAVencerList.add(to);
	}

	public void setTitulosAVencerList(List<TitulosAVencerReportTO> titulosAVencerList) {
		this.titulosAVencerList = titulosAVencerList;
	}

	public List<TitulosAVencerReportTO> getTitulosAVencerList() {
		List<TitulosAVencerReportTO> newValues = new ArrayList<TitulosAVencerReportTO>(this.titulosAVencerList);
		Collections.sort(newValues);
		return newValues;
	}

	public boolean addTitulosVencidosList(TitulosVencidosReportTO to) {
		return this.titulosVencidosList.add(to);
	}

	public void setTitulosVencidosList(List<TitulosVencidosReportTO> titulosVencidosList) {
		this.titulosVencidosList = titulosVencidosList;
	}

	public List<TitulosVencidosReportTO> getTitulosVencidosList() {
		List<TitulosVencidosReportTO> newValues = new ArrayList<TitulosVencidosReportTO>(this.titulosVencidosList);
		Collections.sort(newValues);
		return newValues;
	}

	
	
	public boolean addTitulosCreditoList(TitulosDeCreditoReportTO to) {
		return this.titulosCreditoList.add(to);
	}

	public void setTitulosCreditoList(List<TitulosDeCreditoReportTO> titulosCreditoList) {
		this.titulosCreditoList = titulosCreditoList;
	}

	public List<TitulosDeCreditoReportTO> getTitulosCreditoList() {
		List<TitulosDeCreditoReportTO> newValues = new ArrayList<TitulosDeCreditoReportTO>(this.titulosCreditoList);
		Collections.sort(newValues);
		return newValues;
	}

	

	

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	/**
	 * When the Local is null, every field this method sets gets an empty string instead of null.
	 */
	public static LocalTitulosFinanceirosReportTO create(Local local, ContextoRelatorioTitulosVencidos context) {
		LocalTitulosFinanceirosReportTO to = new LocalTitulosFinanceirosReportTO();

		if (local != null) {
			to.setDescricaoLocal(local.getDescricao());
			to.setLogradouro(local.getLogradouro());
			// For a non-null Local, the Cidade and its UnidadeFederativa are dereferenced without
			// a check, so both must be present.
			to.setCidade(local.getCidade().getDescricao());
			to.setUf(local.getCidade().getUnidadeFederativa().getDescricao());
			// Only the identification document gets a null-to-empty fallback; descricao and
			// logradouro are copied as the Local returns them.
			to.setDocIdentificacao(local.getDocumentoIdentificacao() != null ? local.getDocumentoIdentificacao() : "");
		} else {
			to.setDescricaoLocal("");
			to.setLogradouro("");
			to.setCidade("");
			to.setUf("");
			to.setDocIdentificacao("");
		}

		// Without these fresh lists, both the add methods and the sorting getters would fail on
		// null fields.
		to.setTitulosVencidosList(new ArrayList<TitulosVencidosReportTO>());
		to.setTitulosAVencerList(new ArrayList<TitulosAVencerReportTO>());
		to.setTitulosPagosList(new ArrayList<TitulosPagosReportTO>());
		to.setTitulosCreditoList(new ArrayList<TitulosDeCreditoReportTO>());
		return to;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(LocalTitulosFinanceirosReportTO to) {
		int compare = 0;
		// If either description is null the result is 0, so such a location counts as equal to any
		// other.
		if (this.getDescricaoLocal() != null && to.getDescricaoLocal() != null)
			compare = StringUtil.comparar(this.getDescricaoLocal(), to.getDescricaoLocal());
		return compare;
	}
}
