/*
 * Serializable bean for one dynamic report: an identifier, a description, a validity range, the
 * time of the last update and a note, each a String with its own getter and setter.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.to;

import java.io.Serializable;

/**
 * Um relatório dinâmico; as datas vêm formatadas como texto.
 */
public class RelatorioTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is text, matching the String parameter of
	 * IRelatorioDinamicoFacade.getDadosIniciaisRelatorio.
	 */
	private String idRelatorio;
	private String descricao;
	/**
	 * Since the dates are strings, comparing or sorting them follows their text and not their date
	 * value, and no format is checked here.
	 */
	private String inicioVigencia;
	private String fimVigencia;
	/**
	 * The last update is split into a date part and a time part, each set on its own.
	 */
	private String dataUltimaAtualizacao;
	private String horaUltimaAtualizacao;
	private String observacao;

	public String getIdRelatorio() {
		return idRelatorio;
	}

	public void setIdRelatorio(String idRelatorio) {
		this.idRelatorio = idRelatorio;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(String inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public String getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(String fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public String getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(String dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public String getHoraUltimaAtualizacao() {
		return horaUltimaAtualizacao;
	}

	public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
		this.horaUltimaAtualizacao = horaUltimaAtualizacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
