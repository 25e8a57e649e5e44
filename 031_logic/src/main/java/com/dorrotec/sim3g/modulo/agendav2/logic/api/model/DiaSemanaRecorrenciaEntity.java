/*
 * Holds one weekday of a scheduled appointment's recurrence: its own key, the identity of the
 * recurrence it belongs to and the weekday text. It can be built with all values, with a pk alone,
 * or empty and then filled from an AgendaDiaSemanaRecorrenciaTO through toEntity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDiaSemanaRecorrenciaTO;

/**
 * Entity do DiaSemanaRecorrencia de um compromisso agendado
 * 
 * 
 */
public class DiaSemanaRecorrenciaEntity implements IEntity<DiaSemanaRecorrenciaEntity>
{
	// ------------------------------------------------------------------------
	// ATRIBUTOS
	// ------------------------------------------------------------------------
	
	protected long pk;
	
	/** agendaRecorrencia */
	protected Identity<AgendaRecorrenciaEntity> idRecorrencia;
	
	/** diaSemana */
	protected String diaSemana;

	// ------------------------------------------------------------------------
	// CONSTRUTORES
	// ------------------------------------------------------------------------
	
	public DiaSemanaRecorrenciaEntity(long pk)
	{
		// The pk-only form leaves the recurrence null but the weekday as an empty string, not
		// null.
		this(pk, null, "");
	}

	public DiaSemanaRecorrenciaEntity()
	{

	}
	
	public DiaSemanaRecorrenciaEntity(long pk, Identity<AgendaRecorrenciaEntity> recorrencia, String diaSemana)
	{
		this.pk = pk;
		this.idRecorrencia = recorrencia;
		this.diaSemana = diaSemana;
	}
	
	@Override
	public Identity<DiaSemanaRecorrenciaEntity> getId()
	{
		// A new Identity is built from the current pk on each call, so it reflects any later
		// change made by toEntity.
		return new Identity<DiaSemanaRecorrenciaEntity>(this.pk);
	}

	// ------------------------------------------------------------------------
	// METODOS
	// ------------------------------------------------------------------------
	
	/**
	 * Converte um TO em uma entity
	 * 
	 * @param diaSemanaTO
	 */
	public void toEntity(AgendaDiaSemanaRecorrenciaTO diaSemanaTO)
	{
		// Both pk and idRecorrencia are taken from getIdAgendaRecorrencia, so after this call they
		// hold the same number.
		this.pk = diaSemanaTO.getIdAgendaRecorrencia();
		this.idRecorrencia = Identity.createFrom(diaSemanaTO.getIdAgendaRecorrencia());
		this.diaSemana = diaSemanaTO.getDiaSemana();
	}

	
}
