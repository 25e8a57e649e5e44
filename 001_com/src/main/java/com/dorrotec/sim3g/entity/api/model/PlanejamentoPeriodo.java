/*
 * Holds one period of a PlanejamentoItem: start and end dates, an action text, and expected and
 * obtained result texts. It is an Envers-audited bean. No method here checks the order of its
 * dates or ties them to the item, and getPK/setPK forward to the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PlanejamentoPeriodo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPlanejamentoPeriodo;

	/**
	 * Both dates are stored by reference and are not checked, so a dataFim earlier than dataInicio
	 * is accepted.
	 */
	private Date dataInicio;

	private Date dataFim;

	private String acao;

	private String resultadoEsperado;

	/**
	 * Null until set. It is kept apart from resultadoEsperado, and nothing here compares the two.
	 */
	private String resultadoObtido;

	/**
	 * The owning item. This side holds only the reference; the class keeps no back link in sync.
	 */
	private PlanejamentoItem planejamentoItem;

	private String codigoERP;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdPlanejamentoPeriodo();
	}

	public void setPK(long idPlanejamentoPeriodo) {
		this.setIdPlanejamentoPeriodo(idPlanejamentoPeriodo);
	}

	public long getIdPlanejamentoPeriodo() {
		return this.idPlanejamentoPeriodo;
	}

	public void setIdPlanejamentoPeriodo(long idPlanejamentoPeriodo) {
		this.idPlanejamentoPeriodo = idPlanejamentoPeriodo;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getAcao() {
		return this.acao;
	}

	public void setAcao(String acao) {
		this.acao = acao;
	}

	public String getResultadoEsperado() {
		return this.resultadoEsperado;
	}

	public void setResultadoEsperado(String resultadoEsperado) {
		this.resultadoEsperado = resultadoEsperado;
	}

	public String getResultadoObtido() {
		return this.resultadoObtido;
	}

	public void setResultadoObtido(String resultadoObtido) {
		this.resultadoObtido = resultadoObtido;
	}

	public PlanejamentoItem getPlanejamentoItem() {
		return this.planejamentoItem;
	}

	public void setPlanejamentoItem(PlanejamentoItem planejamentoItem) {
		this.planejamentoItem = planejamentoItem;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
