package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Feriado;

/**
 * Factory para criar FeriadoEntities
 * 
 */
public class FeriadoEntityFactory
{
	/**
	 * Cria uma entity feriado vazia (Sem tipo e com atributos default)
	 * 
	 * @return Feriado criado vazio
	 */
	public FeriadoEntity createNew()
	{
		return new FeriadoEntity();
	}

	/**
	 * Cria uma entity feriado com os dados de um VO de feriado.
	 * 
	 * @param value
	 *            VO/E para criar a entity
	 * @return Entity feriado criada
	 */
	public FeriadoEntity create(Feriado value)
	{
		// A null value returns null.
		FeriadoEntity entity = null;
		if (value != null)
		{
			Identity<TipoFeriadoEntity> idTipoFeriado = Identity.createFrom(value.getTipoFeriado());
			// The stored day from getDia goes into the entity's dias field.
			entity = new FeriadoEntity(value.getPK(), value.getDescricao(), value.getMes(), value.getDia(), idTipoFeriado);
		}
		return entity;
	}

	/**
	 * Cria um feriado transient (ainda não persistido) com o Id informado.
	 * 
	 * @param pk
	 *            Id do feriado
	 * @return Entity feriado criada
	 */
	public FeriadoEntity create(Identity<FeriadoEntity> pk)
	{
		// Transient reference carrying only the id. pk must not be null.
		return new FeriadoEntity(pk.longValue(), null, 0, 0, null);
	}
}
