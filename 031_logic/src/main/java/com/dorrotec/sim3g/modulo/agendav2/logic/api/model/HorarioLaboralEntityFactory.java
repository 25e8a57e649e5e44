package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

import java.util.List;

/**
 * Factory para criar HorarioLaboral Entities
 * 
 */
public class HorarioLaboralEntityFactory implements IFactory<HorarioLaboral>
{
	/**
	 * Cria uma entidade nova
	 * 
	 * @return Nova entidade
	 */
	public HorarioLaboralEntity createNew()
	{
		return new HorarioLaboralEntity();
	}

	/**
	 * Cria uma HorarioLaboralEntity a partir de um Horario Laboral
	 * 
	 * @param horarioLaboral
	 *            Horario que dara origem a entidade
	 * @return HorarioLaboralEntity
	 */
	public HorarioLaboralEntity createFrom(HorarioLaboral horarioLaboral)
	{
		// A null input returns null.
		HorarioLaboralEntity entity = null;

		if (horarioLaboral != null)
		{
			// Joins the day values with commas and no trailing comma: three entries A, B, C give
			// "A,B,C". A null or empty list leaves "".
			String dias = "";
			List<DiaSemanaLaboral> diasSemanaList = horarioLaboral.getDiaSemanaLaboralList();
			if (diasSemanaList != null && diasSemanaList.size() > 0)
			{
				for (int i = 0; i < diasSemanaList.size(); i++)
				{
					// Only the last element is appended without a separator.
					if ((diasSemanaList.size() - 1) == i)
						dias += diasSemanaList.get(i).getDiaSemana();
					else
						dias += diasSemanaList.get(i).getDiaSemana() + ",";
				}
			}
			
			entity = new HorarioLaboralEntity(horarioLaboral.getIdHorarioLaboral(), horarioLaboral.getHoraInicio(), horarioLaboral.getHoraFim(),
					horarioLaboral.getOrdem(), dias, horarioLaboral.getIdnBancoHoras(), horarioLaboral.getIdnHoraExtra());
			
		}

		return entity;
	}

	/**
	 * Cria uma HorarioLaboralEntity adicionando apenas o Id a esta entidade.
	 * Uma entidade criada por esse metodo nao eh persistida, serve apenas como
	 * referencia logica
	 * 
	 * @param id
	 *            Id para ser adicionado
	 * @return Entidade criada a partir do Id
	 */
	public HorarioLaboralEntity create(Identity<HorarioLaboralEntity> id)
	{
		// Logical reference holding only the id. Times and days are null and both flags are 0. id
		// must not be null.
		return new HorarioLaboralEntity(id.longValue(), null, null, 0, null, (byte) 0, (byte) 0);
	}
}
