/*
 * Carries the option lists a Local registration form starts from, in one object. Most are ComboTO
 * lists for selection fields, while referenciaList, contatoList and comissoes hold TableTO rows.
 * The constructor that takes arguments fills seventeen of the twenty lists; filiais, profissionais
 * and regiaoList stay null until their setters run. Getters return the stored list references as
 * held and setters replace them, with no copying or null checks, so any list may be null.
 * tipoLocalList and tipologiaList each have two accessor pairs whose names differ only in letter
 * case, and both pairs read and write the same field.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * DTO para trazer os dados para formulario de cadastro de Local
 * 
 */
public class DadosIniciaisCadastroLocalTO {
	/**
	 * Filled only through setFiliais; the constructor that takes arguments leaves it null.
	 */
	private List<ComboTO> filiais;
	/**
	 * Like filiais, set only through setProfissionais.
	 */
	private List<ComboTO> profissionais;
	/**
	 * Not a constructor parameter; it is set only through setRegiaoList.
	 */
	private List<ComboTO> regiaoList;
	private List<ComboTO> tipoFrequenciaList;
	/**
	 * Holds TableTO rather than ComboTO, as contatoList and comissoes do, so these three carry
	 * table rows instead of selection options.
	 */
	private List<TableTO> referenciaList;
	private List<ComboTO> cidadeList;
	private List<TableTO> contatoList;
	private List<ComboTO> tipoContatoList;
	private List<ComboTO> tipoLocalList;
	private List<ComboTO> tipologiaList;
	private List<ComboTO> tipoFreteList;
	private List<ComboTO> segmentoList;
	private List<ComboTO> ufList;
	private List<TableTO> comissoes;
	private List<ComboTO> usuarios;
	private List<ComboTO> tabelaPrecoList;
	private List<ComboTO> condicaoPagamentoList;
	private List<ComboTO> tipoCobrancaList;
	private List<ComboTO> paisList;
	private List<ComboTO> tipoReferenciaList;

	/**
	 * Leaves every list null; callers fill the fields one by one through the setters.
	 */
	public DadosIniciaisCadastroLocalTO() {
		
	}
	
	/**
	 * Parameter order differs from field declaration order; for example, tipologiaList comes after
	 * segmentoList here. Callers must match arguments by position to this list, because all but
	 * three parameters share the type List<ComboTO> and a swapped argument would still compile.
	 */
	public DadosIniciaisCadastroLocalTO(List<TableTO> referenciaList, List<ComboTO> cidadeList,
			List<TableTO> contatoList, List<ComboTO> tipoContatoList, List<ComboTO> tipoLocalList,
			List<ComboTO> tipoFreteList, List<ComboTO> segmentoList, List<ComboTO> tipologiaList,
			List<ComboTO> ufList, List<TableTO> comissoes, List<ComboTO> usuarios, 
			List<ComboTO> tabelaPrecoList, List<ComboTO> condicaoPagamentoList,
			List<ComboTO> tipoCobrancaList, List<ComboTO> paisList,
			List<ComboTO> tipoFrequenciaList, List<ComboTO> tipoReferenciaList) {
		super();
		
		this.referenciaList = referenciaList;
		this.cidadeList = cidadeList;
		this.contatoList = contatoList;
		this.tipoContatoList = tipoContatoList;
		this.tipoLocalList = tipoLocalList;
		this.tipologiaList = tipologiaList;
		this.tipoFreteList = tipoFreteList;
		this.segmentoList = segmentoList;
		this.ufList = ufList;
		this.comissoes = comissoes;
		this.usuarios = usuarios;
		this.tabelaPrecoList = tabelaPrecoList;
		this.condicaoPagamentoList = condicaoPagamentoList;
		this.tipoCobrancaList = tipoCobrancaList;
		this.paisList = paisList;
		// Assigns through the setter instead of directly. setTipoFrequenciaList only stores the
		// value, so the effect matches the other lines, but an override of that setter in a
		// subclass would run during construction.
		this.setTipoFrequenciaList(tipoFrequenciaList);
		this.tipoReferenciaList = tipoReferenciaList;
	}
	
	public List<TableTO> getReferenciaList() {
		return referenciaList;
	}
	public void setReferenciaList(List<TableTO> referenciaList) {
		this.referenciaList = referenciaList;
	}
	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}
	public void setCidadeList(List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
	}
	public List<TableTO> getContatoList() {
		return contatoList;
	}

	public void setContatoList(List<TableTO> contatoList) {
		this.contatoList = contatoList;
	}

	public List<ComboTO> getTipoContatoList() {
		return tipoContatoList;
	}

	public void setTipoContatoList(List<ComboTO> tipoContatoList) {
		this.tipoContatoList = tipoContatoList;
	}

	/**
	 * Lower-case variant of getTipoLocalList. Both return the same field, so either name reads the
	 * value stored by either setter.
	 */
	public List<ComboTO> gettipoLocalList() {
		return tipoLocalList;
	}

	/**
	 * Writes the same field as setTipoLocalList; whichever of the two is called last wins.
	 */
	public void settipoLocalList(List<ComboTO> tipoLocalList) {
		this.tipoLocalList = tipoLocalList;
	}

	public List<ComboTO> getTipoLocalList() {
		return tipoLocalList;
	}

	public void setTipoLocalList(List<ComboTO> tipoLocalList) {
		this.tipoLocalList = tipoLocalList;
	}

	public List<ComboTO> getTipoFreteList() {
		return tipoFreteList;
	}

	public void setTipoFreteList(List<ComboTO> tipoFreteList) {
		this.tipoFreteList = tipoFreteList;
	}

	

	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}

	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}
	
	public List<ComboTO> getTipologiaList() {
		return tipologiaList;
	}

	public void setTipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}
	
	/**
	 * Lower-case twin of getTipologiaList, reading the same field.
	 */
	public List<ComboTO> gettipologiaList() {
		return tipologiaList;
	}

	/**
	 * Writes the same field as setTipologiaList.
	 */
	public void settipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}

	public List<ComboTO> getUfList() {
		return ufList;
	}

	public void setUfList(List<ComboTO> ufList) {
		this.ufList = ufList;
	}

	public List<TableTO> getComissoes() {
		return comissoes;
	}

	public void setComissoes(List<TableTO> comissoes) {
		this.comissoes = comissoes;
	}

	public List<ComboTO> getUsuarios() {
		return usuarios;
	}

	public void setUsuarios(List<ComboTO> usuarios) {
		this.usuarios = usuarios;
	}

	public List<ComboTO> getFiliais() {
		return filiais;
	}

	public void setFiliais(List<ComboTO> filiais) {
		this.filiais = filiais;
	}

	public void setProfissionais(List<ComboTO> profissionais) {
		this.profissionais = profissionais;
	}

	public List<ComboTO> getProfissionais() {
		return profissionais;
	}

	public List<ComboTO> getTabelaPrecoList() {
		return tabelaPrecoList;
	}

	public void setTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}

	public List<ComboTO> getCondicaoPagamentoList() {
		return condicaoPagamentoList;
	}

	public void setCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {
		this.condicaoPagamentoList = condicaoPagamentoList;
	}

	public List<ComboTO> getTipoCobrancaList() {
		return tipoCobrancaList;
	}

	public void setTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
		this.tipoCobrancaList = tipoCobrancaList;
	}

	public List<ComboTO> getPaisList() {
		return paisList;
	}

	public void setPaisList(List<ComboTO> paisList) {
		this.paisList = paisList;
	}

	public List<ComboTO> getTipoFrequenciaList() {
		return tipoFrequenciaList;
	}

	public void setTipoFrequenciaList(List<ComboTO> tipoFrequenciaList) {
		this.tipoFrequenciaList = tipoFrequenciaList;
	}

	public List<ComboTO> getTipoReferenciaList() {
		return tipoReferenciaList;
	}

	public void setTipoReferenciaList(List<ComboTO> tipoReferenciaList) {
		this.tipoReferenciaList = tipoReferenciaList;
	}

	public List<ComboTO> getRegiaoList() {
		return regiaoList;
	}

	public void setRegiaoList(List<ComboTO> regiaoList) {
		this.regiaoList = regiaoList;
	}

	
	
	
}
