/*
 * Serializable bean for one data item of a dynamic report. It links upward through
 * idRelatorioDadoSuperior and downward through relDadoSubordLista, so a tree of items can be built
 * from these objects. Every field has a plain getter and setter, and identifiers travel as text.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.to;

import java.io.Serializable;
import java.util.List;

/**
 * Um dado (linha) do relatório dinâmico, com seus dados subordinados e a formatação.
 */
public class RelatorioDadoTO implements Serializable {

	/**
	 * Serialized forms are checked against this value, so changing it makes instances serialized
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String idRelatorioDado;
	private String idRelatorio;
	/**
	 * Naming and formatting can arrive through this nested object as well as through the flat
	 * descricao, idCor, codigoCor and style fields below; nothing here keeps the two in step.
	 */
	private DadoNomenclaturaTO dadoNomenclaturaTO;
	/**
	 * Nothing here checks that this parent id matches the item whose subordinate list holds this
	 * one.
	 */
	private String idRelatorioDadoSuperior;
	/**
	 * Null until set. The setter stores the given list itself, so later changes to that list show
	 * through getRelDadoSubordLista.
	 */
	private List<RelatorioDadoTO> relDadoSubordLista;
	private String descricao;
	private String idCor;
	private String codigoCor;
	/**
	 * ordem is text, so sorting on it compares strings, and "10" comes before "9".
	 */
	private String ordem;
	private boolean negrito;
	private boolean italico;
	private boolean sublinhado;

	public String getIdRelatorioDado() {
		return idRelatorioDado;
	}

	public void setIdRelatorioDado(String idRelatorioDado) {
		this.idRelatorioDado = idRelatorioDado;
	}

	public String getIdRelatorio() {
		return idRelatorio;
	}

	public void setIdRelatorio(String idRelatorio) {
		this.idRelatorio = idRelatorio;
	}

	public DadoNomenclaturaTO getDadoNomenclaturaTO() {
		return dadoNomenclaturaTO;
	}

	public void setDadoNomenclaturaTO(DadoNomenclaturaTO dadoNomenclaturaTO) {
		this.dadoNomenclaturaTO = dadoNomenclaturaTO;
	}

	public String getIdRelatorioDadoSuperior() {
		return idRelatorioDadoSuperior;
	}

	public void setIdRelatorioDadoSuperior(String idRelatorioDadoSuperior) {
		this.idRelatorioDadoSuperior = idRelatorioDadoSuperior;
	}

	public List<RelatorioDadoTO> getRelDadoSubordLista() {
		return relDadoSubordLista;
	}

	public void setRelDadoSubordLista(List<RelatorioDadoTO> relDadoSubordLista) {
		this.relDadoSubordLista = relDadoSubordLista;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIdCor() {
		return idCor;
	}

	public void setIdCor(String idCor) {
		this.idCor = idCor;
	}

	public String getCodigoCor() {
		return codigoCor;
	}

	public void setCodigoCor(String codigoCor) {
		this.codigoCor = codigoCor;
	}

	public String getOrdem() {
		return ordem;
	}

	public void setOrdem(String ordem) {
		this.ordem = ordem;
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
