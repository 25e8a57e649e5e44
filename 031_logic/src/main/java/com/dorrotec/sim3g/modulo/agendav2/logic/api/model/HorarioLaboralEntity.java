/*
 * Holds one working-hours slot, keyed by pk: start and end times as text, its position in the
 * ordering, a string of weekdays and two byte flags. The fields are package-private and are read
 * through getters. After construction only the ordering can be changed, through alteraOrdem, while
 * toEntity replaces every field from a HorarioLaboralTO.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;

/**
 * Entity que representa um HorarioLaboral no modelo do SIM.
 * 
 */
public class HorarioLaboralEntity implements IEntity<HorarioLaboralEntity>
{
	long pk;

	String horarioInicio;

	String horarioFim;

	long ordem;

	/**
	 * HorarioLaboralEntityFactory builds this by joining each DiaSemanaLaboral's weekday with
	 * commas and no trailing comma. For example, three entries give three values separated by two
	 * commas, and no entries give an empty string.
	 */
	String diasSemana;
	
	byte idnBancoHoras;
	
	byte idnHoraExtra;

	/**
	 * Built from the current pk on each call, so it follows changes made by toEntity.
	 */
	public Identity<HorarioLaboralEntity> getId()
	{
		return new Identity<HorarioLaboralEntity>(this.pk);
	}

	public HorarioLaboralEntity()
	{
	}

	public HorarioLaboralEntity(long pk, String horarioInicio, String horarioFim, long ordem, String diasSemana, byte idnBancoHoras, byte idnHoraExtra)
	{
		this.pk = pk;
		this.horarioInicio = horarioInicio;
		this.horarioFim = horarioFim;
		this.ordem = ordem;
		this.diasSemana = diasSemana;
		this.idnBancoHoras = idnBancoHoras;
		this.idnHoraExtra = idnHoraExtra;
	}

	public long getPk()
	{
		return pk;
	}

	public String getHorarioInicio()
	{
		return horarioInicio;
	}

	public String getHorarioFim()
	{
		return horarioFim;
	}

	public long getOrdem()
	{
		return ordem;
	}

	public String getDiasSemana()
	{
		return diasSemana;
	}

	public void alteraOrdem(long ordem)
	{
		this.ordem = ordem;
	}

	public byte getIdnHoraExtra()
	{
		return idnHoraExtra;
	}

	public byte getIdnBancoHoras()
	{
		return idnBancoHoras;
	}

	/**
	 * Every field, including pk, is overwritten, so whatever the entity held before is lost.
	 */
	public void toEntity(HorarioLaboralTO to)
	{
		this.pk = to.getIdHorarioLaboral();
		this.horarioInicio = to.getHoraInicio();
		this.horarioFim = to.getHoraFim();
		this.ordem = to.getOrdem();
		this.diasSemana = to.getDiasSemana();
		this.idnBancoHoras = to.getIdnBancoHoras();
		this.idnHoraExtra = to.getIdnHoraExtra();
	}
}
