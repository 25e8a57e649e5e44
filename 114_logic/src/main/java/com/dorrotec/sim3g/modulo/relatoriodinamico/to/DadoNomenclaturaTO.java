/*
 * Serializable bean with a getter and a setter for every field, covering a name, a description, a
 * colour given both as cor and codigoCor, and three style flags.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.to;

import java.io.Serializable;

/**
 * Nomenclatura (descrição e formatação) de um dado do relatório dinâmico.
 */
public class DadoNomenclaturaTO implements Serializable {

	/**
	 * Serialized forms are checked against this value, so changing it makes instances serialized
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String dadoNomenclatura;
	private String descricao;
	/**
	 * cor and codigoCor are separate strings and nothing here keeps them linked, so setting one
	 * leaves the other unchanged.
	 */
	private String cor;
	private String codigoCor;
	/**
	 * The three style flags default to false and are independent, so any combination can be set.
	 */
	private boolean negrito;
	private boolean italico;
	private boolean sublinhado;

	public String getDadoNomenclatura() {
		return dadoNomenclatura;
	}

	public void setDadoNomenclatura(String dadoNomenclatura) {
		this.dadoNomenclatura = dadoNomenclatura;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public String getCodigoCor() {
		return codigoCor;
	}

	public void setCodigoCor(String codigoCor) {
		this.codigoCor = codigoCor;
	}

	public boolean isNegrito() {
		return negrito;
	}

	public void setNegrito(boolean negrito) {
		this.negrito = negrito;
	}

	public boolean isItalico() {
		return italico;
	}

	public void setItalico(boolean italico) {
		this.italico = italico;
	}

	public boolean isSublinhado() {
		return sublinhado;
	}

	public void setSublinhado(boolean sublinhado) {
		this.sublinhado = sublinhado;
	}

}
