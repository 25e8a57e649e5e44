/*
 * Carries one semente record between layers as a serializable bean: plain getters and setters over
 * a date, string identifiers, free-text fields and a BigDecimal area size, plus a hand-built hash
 * over part of those fields. Nothing is validated or copied on the way in or out.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Responsável pela transferência de dados da semente
 */
public class SementeTO implements Serializable {

	private Date data;
	/**
	 * Unlike the other fields, chave starts as the string "0", so a fresh instance reports a
	 * non-null key until setChave is called with null.
	 */
	private String chave = "0";
	private String idArea;
	private String idUnidade;
	private String numeroSemente;
	private String naoConformidade;
	private String idClasseSemente;
	private String idSituacaoSemente;
	private String medidasCorretivas;
	private String idUsuario;
	private BigDecimal tamanhoAreaSituacao;

	public Date getData() {
		return data;
	}

	public String getChave() {
		return chave;
	}

	public String getIdArea() {
		return idArea;
	}

	public String getIdUnidade() {
		return idUnidade;
	}

	public String getNumeroSemente() {
		return numeroSemente;
	}

	public String getNaoConformidade() {
		return naoConformidade;
	}

	public String getIdClasseSemente() {
		return idClasseSemente;
	}

	public String getIdSituacaoSemente() {
		return idSituacaoSemente;
	}

	public String getMedidasCorretivas() {
		return medidasCorretivas;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public BigDecimal getTamanhoAreaSituacao() {
		return tamanhoAreaSituacao;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}

	public void setIdUnidade(String idUnidade) {
		this.idUnidade = idUnidade;
	}

	public void setNumeroSemente(String numeroSemente) {
		this.numeroSemente = numeroSemente;
	}

	public void setNaoConformidade(String naoConformidade) {
		this.naoConformidade = naoConformidade;
	}

	public void setIdClasseSemente(String idClasseSemente) {
		this.idClasseSemente = idClasseSemente;
	}

	public void setIdSituacaoSemente(String idSituacaoSemente) {
		this.idSituacaoSemente = idSituacaoSemente;
	}

	public void setMedidasCorretivas(String medidasCorretivas) {
		this.medidasCorretivas = medidasCorretivas;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setTamanhoAreaSituacao(BigDecimal tamanhoAreaSituacao) {
		this.tamanhoAreaSituacao = tamanhoAreaSituacao;
	}

	/**
	 * Combines six fields with the usual multiplier-31 scheme, so records that differ only in
	 * data, chave, idArea, idUsuario or tamanhoAreaSituacao give the same number. A null field
	 * adds 0, so with all six null the result is 31^6 = 887503681. The field order matters:
	 * swapping the values of two non-null fields changes the result. It is an ordinary method and
	 * has to be called by name.
	 */
	public int getHashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idClasseSemente == null) ? 0 : idClasseSemente.hashCode());
		result = prime * result + ((idSituacaoSemente == null) ? 0 : idSituacaoSemente.hashCode());
		result = prime * result + ((idUnidade == null) ? 0 : idUnidade.hashCode());
		result = prime * result + ((medidasCorretivas == null) ? 0 : medidasCorretivas.hashCode());
		result = prime * result + ((naoConformidade == null) ? 0 : naoConformidade.hashCode());
		result = prime * result + ((numeroSemente == null) ? 0 : numeroSemente.hashCode());
		return result;
	}

}
