/*
 * Holds one visit to a homologated product: its date, work front, engine and elevator readings, a
 * note and two flags. It can be built empty, from explicit values, or from a
 * HomologacaoProdutoVisita entity. Building it from the entity always marks it as persisted.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;

import java.math.BigDecimal;
import java.util.Date;

public class HomologacaoProdutoVisitaTO {

	private Long id;
	private Date dataVisita;
	private String frenteTrabalho;
	private BigDecimal motor;
	private BigDecimal elevador;
	private String observacao;
	private boolean editavel;
	/**
	 * Tells whether the visit already exists in storage. The entity constructor sets it to true,
	 * and the empty constructor leaves it false.
	 */
	private boolean persistido;

	public HomologacaoProdutoVisitaTO() {
		super();
	}

	/**
	 * Lets the caller choose persistido, for example false with a null id for a visit that has not
	 * been saved yet.
	 */
	public HomologacaoProdutoVisitaTO(Long id, Date dataVisita,
			String frenteTrabalho, BigDecimal motor, BigDecimal elevador,
			String observacao, boolean editavel, boolean persistido) {
		super();
		this.id = id;
		this.dataVisita = dataVisita;
		this.frenteTrabalho = frenteTrabalho;
		this.motor = motor;
		this.elevador = elevador;
		this.observacao = observacao;
		this.editavel = editavel;
		this.persistido = persistido;
	}

	/**
	 * item must be non-null, or the first call throws NullPointerException. motor and elevador
	 * take the entity's initial hour readings, and editavel comes from the caller rather than from
	 * the entity.
	 */
	public HomologacaoProdutoVisitaTO(HomologacaoProdutoVisita item, boolean editavel) {
		this.setId(item.getPK());
		this.dataVisita = item.getDataVisita();
		this.frenteTrabalho = item.getFrenteTrabalho();
		this.motor = item.getMotorHoraInicial();
		this.elevador = item.getElevadorHoraInicial();
		this.observacao = item.getObservacao();
		this.editavel = editavel;
		this.persistido = true;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDataVisita() {
		return dataVisita;
	}
	public void setDataVisita(Date dataVisita) {
		this.dataVisita = dataVisita;
	}
	public String getFrenteTrabalho() {
		return frenteTrabalho;
	}
	public void setFrenteTrabalho(String frenteTrabalho) {
		this.frenteTrabalho = frenteTrabalho;
	}
	public BigDecimal getMotor() {
		return motor;
	}
	public void setMotor(BigDecimal motor) {
		this.motor = motor;
	}
	public BigDecimal getElevador() {
		return elevador;
	}
	public void setElevador(BigDecimal elevador) {
		this.elevador = elevador;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public boolean isEditavel() {
		return editavel;
	}
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}
	public boolean isPersistido() {
		return persistido;
	}

	public void setPersistido(boolean persistido) {
		this.persistido = persistido;
	}

}
