/*
 * Carries the form's initial state as plain get/set pairs with no logic. Every value of the
 * annotation itself is a String, so ids, date and time arrive already as text. The three option
 * lists are stored and returned as given.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Initial data of the client annotation form: the annotation's own values as text (missing
 * references as empty strings) and the option lists of locals, situations and importance levels.
 */
public class DadosInciaisParceiroAnotacaoTO {

	/**
	 * pk travels as text, so a caller must parse it before using it as a number.
	 */
	private String pk;
	private String titulo;
	private String idCliente;
	private String idLocal;
	private String idTipoSituacaoAnotacao;
	private String idNivelImportancia;
	/**
	 * idUsuario and nomeUsuario are set independently; nothing here checks that the name belongs
	 * to the id.
	 */
	private String idUsuario;
	private String nomeUsuario;
	/**
	 * The date and the time of registration are two separate strings, kept in whatever format the
	 * code filling them chose.
	 */
	private String dataCadastro;
	private String horaCadastro;
	/**
	 * The lists are kept by reference: adding to a returned list changes this object's list, and a
	 * list that was never set stays null.
	 */
	private List<ComboTO> localList;
	private List<ComboTO> tipoSituacaoAnotacaoList;
	/**
	 * Unlike the other two lists, each importance option is a NivelImportanciaTO, so it carries
	 * its own semaphore colour sigla along with its id and description.
	 */
	private List<NivelImportanciaTO> nivelImportanciaList;
	private String observacao;
	/**
	 * This is the annotation's own colour sigla, separate from the siglas in nivelImportanciaList.
	 * Nothing in this class keeps it in step with idNivelImportancia.
	 */
	private String sglCorSemaforo;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}

	public String getIdTipoSituacaoAnotacao() {
		return idTipoSituacaoAnotacao;
	}

	public void setIdTipoSituacaoAnotacao(String idTipoSituacaoAnotacao) {
		this.idTipoSituacaoAnotacao = idTipoSituacaoAnotacao;
	}

	public String getIdNivelImportancia() {
		return idNivelImportancia;
	}

	public void setIdNivelImportancia(String idNivelImportancia) {
		this.idNivelImportancia = idNivelImportancia;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public String getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(String dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public List<ComboTO> getLocalList() {
		return localList;
	}

	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}

	public List<ComboTO> getTipoSituacaoAnotacaoList() {
		return tipoSituacaoAnotacaoList;
	}

	public void setTipoSituacaoAnotacaoList(List<ComboTO> tipoSituacaoAnotacaoList) {
		this.tipoSituacaoAnotacaoList = tipoSituacaoAnotacaoList;
	}

	public List<NivelImportanciaTO> getNivelImportanciaList() {
		return nivelImportanciaList;
	}

	public void setNivelImportanciaList(List<NivelImportanciaTO> nivelImportanciaList) {
		this.nivelImportanciaList = nivelImportanciaList;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getSglCorSemaforo() {
		return sglCorSemaforo;
	}

	public void setSglCorSemaforo(String sglCorSemaforo) {
		this.sglCorSemaforo = sglCorSemaforo;
	}
}
