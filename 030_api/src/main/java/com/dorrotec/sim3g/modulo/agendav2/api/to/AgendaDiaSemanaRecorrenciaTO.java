/*
 * Flat copy of one weekday entry of an agenda recurrence, built either from a DiaSemanaRecorrencia
 * entity or from raw values.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;

public class AgendaDiaSemanaRecorrenciaTO {
	private long idDiaSemanaRecorrencia;
	private long idAgendaRecorrencia;
	/**
	 * Weekday kept as the entity's String, with no parsing or checking of its form.
	 */
	private String diaSemana;

	public AgendaDiaSemanaRecorrenciaTO() {
	}

	/**
	 * Reads the nested AgendaRecorrencia to get its id, so a null argument or an entity whose
	 * getAgendaRecorrencia() is null throws NullPointerException.
	 */
	public AgendaDiaSemanaRecorrenciaTO(DiaSemanaRecorrencia diaSemanaRecorrencia) {
		this.idDiaSemanaRecorrencia = diaSemanaRecorrencia.getIdDiaSemanaRecorrencia();
		this.idAgendaRecorrencia = diaSemanaRecorrencia.getAgendaRecorrencia().getIdAgendaRecorrencia();
		this.diaSemana = diaSemanaRecorrencia.getDiaSemana();
	}

	public AgendaDiaSemanaRecorrenciaTO(long idDiaSemanaRecorrencia, long idAgendaRecorrencia, String diaSemana) {
		super();
		this.idDiaSemanaRecorrencia = idDiaSemanaRecorrencia;
		this.idAgendaRecorrencia = idAgendaRecorrencia;
		this.diaSemana = diaSemana;
	}

	public long getIdDiaSemanaRecorrencia() {
		return this.idDiaSemanaRecorrencia;
	}

	public void setIdDiaSemanaRecorrencia(long idDiaSemanaRecorrencia) {
		this.idDiaSemanaRecorrencia = idDiaSemanaRecorrencia;
	}

	public long getIdAgendaRecorrencia() {
		return this.idAgendaRecorrencia;
	}

	public void setIdAgendaRecorrencia(long idAgendaRecorrencia) {
		this.idAgendaRecorrencia = idAgendaRecorrencia;
	}

	public String getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}

}
