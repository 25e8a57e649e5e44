/*
 * Carries one time-record row for a grid, filled field by field through setters, and toEntity
 * turns it back into a RegistroPonto. The text fields hold values already formatted for display,
 * and idRegistroPonto is the only field that reaches the entity.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * Linha dos grids de registro de ponto: entrada e saída de um par de marcações, ou início e fim de
 * uma justificativa, com a diferença de horas já formatada e o motivo.
 */
public class DadosRegistroPontoTO extends ASlickGridKey {

	/**
	 * Primary key of the RegistroPonto. toEntity uses this field and not the grid key from
	 * ASlickGridKey, so it must be set before converting; if unset it is 0.
	 */
	private long idRegistroPonto;
	private Date dataRegistro;
	private String entrada;
	private String saida;
	private String inicio;
	private String fim;
	private String diferencaHoras;
	private String motivo;
	/**
	 * false unless setDiaTodo is called.
	 */
	private boolean diaTodo;
	private String horaRegistro;
	private String observacao;

	public long getIdRegistroPonto() {
		return idRegistroPonto;
	}

	public void setIdRegistroPonto(long idRegistroPonto) {
		this.idRegistroPonto = idRegistroPonto;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public String getEntrada() {
		return entrada;
	}

	public void setEntrada(String entrada) {
		this.entrada = entrada;
	}

	public String getSaida() {
		return saida;
	}

	public void setSaida(String saida) {
		this.saida = saida;
	}

	public String getInicio() {
		return inicio;
	}

	public void setInicio(String inicio) {
		this.inicio = inicio;
	}

	public String getFim() {
		return fim;
	}

	public void setFim(String fim) {
		this.fim = fim;
	}

	public void setDiferencaHoras(String diferencaHoras) {
		this.diferencaHoras = diferencaHoras;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public void setDiaTodo(boolean diaTodo) {
		this.diaTodo = diaTodo;
	}

	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Builds a new RegistroPonto through toEntity(IPrimaryKey).
		return toEntity(new RegistroPonto());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other entity type. Only the PK is written, so
		// the other fields of the given entity stay as they were and none of the display fields
		// reach it.
		RegistroPonto registroPonto = (RegistroPonto) entity;
		registroPonto.setPK(idRegistroPonto);
		return registroPonto;
	}
}
