/*
 * Serializable record of one mapped area: a numeric id, a type, a description and a size. It is
 * filled either through the no-argument constructor and the setters, or all at once through the
 * four-argument constructor.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

import java.io.Serializable;
import java.math.BigDecimal;

public class LocalAreaSubAreaTO implements Serializable {

	/**
	 * An explicit serial version, so the serialized form does not depend on a hash computed from
	 * the class.
	 */
	private static final long serialVersionUID = 1L;

	private long idLocalAreaSubAreaTO;
	private String tipoArea;
	private String descricao;
	/**
	 * BigDecimal keeps the size as an exact decimal; it stays null unless it is set or passed to
	 * the constructor.
	 */
	private BigDecimal tamanho;

	public long getIdLocalAreaSubAreaTO() {
		return idLocalAreaSubAreaTO;
	}

	public void setIdLocalAreaSubAreaTO(long idLocalAreaSubAreaTO) {
		this.idLocalAreaSubAreaTO = idLocalAreaSubAreaTO;
	}

	public String getTipoArea() {
		return tipoArea;
	}

	public void setTipoArea(String tipoArea) {
		this.tipoArea = tipoArea;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getTamanho() {
		return tamanho;
	}

	public void setTamanho(BigDecimal tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * Leaves the id at 0 and the three object fields null until the setters run.
	 */
	public LocalAreaSubAreaTO() {
	}

	public LocalAreaSubAreaTO(long idLocalAreaSubAreaTO, String tipoArea, String descricao, BigDecimal tamanho) {
		this.idLocalAreaSubAreaTO = idLocalAreaSubAreaTO;
		this.tipoArea = tipoArea;
		this.descricao = descricao;
		this.tamanho = tamanho;
	}

}
